/*
 * Orders Registro objects by their getFechaSalida strings, each parsed with the supplied
 * SimpleDateFormat, so the resulting Date values decide the order.
 */
package app.agenda.ui;

import com.elredor.agenda2.Registro;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public final class DateComparator implements Comparator {

    public final SimpleDateFormat format;

    public DateComparator(SimpleDateFormat fmt) {
        this.format = fmt;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SimpleDateFormat fmt = this.format;
        Registro r1 = (Registro) o1;
        Registro r2 = (Registro) o2;
        try {
            return fmt.parse(r1.getFechaSalida())
                    .compareTo(fmt.parse(r2.getFechaSalida()));
        } catch (Exception e) {
            // Any exception from parsing, such as an unparsable date, makes the pair compare as
            // equal, so the sort continues instead of failing.
            return 0;
        }
    }
}

/*
 * One row of the record list: a row type, the record it shows and a text label.
 */
package app.agenda.ui;

import com.elredor.agenda2.Registro;

public final class ListItem {
    public Registro registro;
    public int type;
    public String label;
}

/*
 * Live search: on every text change, the trimmed text goes to the main activity's filterRegistros,
 * so "ana " and "ana" filter the same way. The before-change and after-change hooks do nothing.
 */
package app.agenda.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.elredor.agenda2.MainActivity;

public final class SearchWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String query = charSequence.toString().trim();
        this.activity.filterRegistros(query);
    }
}

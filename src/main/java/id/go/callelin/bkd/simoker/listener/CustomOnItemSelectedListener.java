/*
 * Spinner selection listener whose two callbacks both do nothing, so attaching it has no effect on
 * selections unless its methods are overridden.
 */
package id.go.callelin.bkd.simoker.listener;

import android.view.View;
import android.widget.AdapterView;

public class CustomOnItemSelectedListener implements
        AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}

/*
 * A check box whose background drawable and text colour follow its checked state. The constructor
 * starts it with the unselected background.
 */
package quebec.artm.chrono.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import quebec.artm.chrono.R;

public class ICAlertCheckBox
    extends AppCompatCheckBox {

    public ICAlertCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setBackgroundResource(R.drawable.alert_day_background);
    }

    @Override public void setChecked(boolean checked) {

        // The base class updates the checked state first, and the styling below then mirrors the
        // value passed in.
        super.setChecked(checked);

        // When checked, it uses the selected background with white text; when unchecked, the plain
        // background with the primary colour.
        setBackgroundResource(checked ? R.drawable.alert_day_selected_background : R.drawable.alert_day_background);
        setTextColor(checked ? getResources().getColor(R.color.white): getResources().getColor(R.color.colorPrimary));
    }
}

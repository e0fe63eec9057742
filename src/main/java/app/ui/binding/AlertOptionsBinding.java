/*
 * Abstract data-binding base that holds direct references to the alert options layout's views,
 * handed in once through the constructor, plus a mutable view-model slot. A generated subclass
 * supplies the views. CheckedChangeListener reads four of the check boxes and the viewModel field
 * to copy check state back into the view model. The count passed to the superclass sizes its
 * observer slots for 13 observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import quebec.artm.chrono.ui.widgets.ICAlertCheckBox;

import app.alert.AlertViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class AlertOptionsBinding extends ViewDataBinding {
    /**
     * Arguments are assigned to fields by position, and their order differs from the order the
     * fields are declared in. A caller must pass views in exactly this parameter sequence:
     * swapping two arguments of the same type still compiles but binds the wrong view.
     */
    public AlertOptionsBinding(Object obj, View view, TextView textView, TextView textView2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView3, SpinnerBindingBase spinnerBindingBase, ICAlertCheckBox ICAlertCheckBox, ICAlertCheckBox ICAlertCheckBox2, ProgressBar progressBar, ProgressBar progressBar2, TextView textView4, ICAlertCheckBox ICAlertCheckBox3, SpinnerBindingBase spinnerBindingBase2, TextView textView5, ICAlertCheckBox ICAlertCheckBox4, ICAlertCheckBox ICAlertCheckBox5, ImageView imageView, ICAlertCheckBox ICAlertCheckBox6, ICAlertCheckBox ICAlertCheckBox7) {
        // The third argument tells ViewDataBinding how many observable local fields to track, here
        // 13.
        super(obj, view, 13);
        this.titleText = textView;
        this.messageText = textView2;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.footerText = textView3;
        this.firstSection = spinnerBindingBase;
        this.option1Check = ICAlertCheckBox;
        this.option2Check = ICAlertCheckBox2;
        this.progressOne = progressBar;
        this.progressTwo = progressBar2;
        this.statusText = textView4;
        this.option3Check = ICAlertCheckBox3;
        this.secondSection = spinnerBindingBase2;
        this.labelText = textView5;
        this.option4Check = ICAlertCheckBox4;
        this.option5Check = ICAlertCheckBox5;
        this.iconView = imageView;
        this.option6Check = ICAlertCheckBox6;
        this.option7Check = ICAlertCheckBox7;
    }

    public final TextView titleText;

    public final TextView messageText;

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final TextView footerText;

    public final SpinnerBindingBase firstSection;

    /**
     * Read by CheckedChangeListener index 0 and copied into the view model's saturday flag.
     */
    public final ICAlertCheckBox option1Check;

    public final ICAlertCheckBox option2Check;

    public final ProgressBar progressOne;

    public final ProgressBar progressTwo;

    public final TextView statusText;

    /**
     * Read by CheckedChangeListener index 1 and copied into the sunday flag.
     */
    public final ICAlertCheckBox option3Check;

    public final SpinnerBindingBase secondSection;

    public final TextView labelText;

    public final ICAlertCheckBox option4Check;

    /**
     * Read by CheckedChangeListener index 2 and copied into the wednesday flag.
     */
    public final ICAlertCheckBox option5Check;

    public final ImageView iconView;

    public final ICAlertCheckBox option6Check;

    /**
     * Not final and starts null. The listeners check it for null before writing back, so check
     * changes made before it is set are dropped.
     */
    public AlertViewModel viewModel;

    /**
     * Read by CheckedChangeListener for any index other than 0 to 2 and copied into the thursday
     * flag.
     */
    public final ICAlertCheckBox option7Check;
}

/*
 * Abstract binding that holds two image views, a title text view and a CarAccessoryDataModel field
 * for subclasses. Its trailing obj argument is passed first to the base constructor, with no
 * observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.ui.vehicle.CarAccessoryDataModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public CarAccessoryDataModel viewModel;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView titleView;

    public ImageTextBinding2(View view, ImageView imageView, ImageView imageView2, TextView textView, Object obj) {
        super(obj, view, 0);
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.titleView = textView;
    }
}

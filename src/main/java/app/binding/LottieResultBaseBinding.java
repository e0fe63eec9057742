/*
 * Holds the views of a result screen: two RelativeLayout containers, a FrameLayout, an ImageView,
 * a Lottie animation view and six TextViews. It also has a mutable TicketViewModel reference. The
 * base class registers nothing itself. It only stores the views that subclasses pass in, and sets
 * aside room for seven observable registrations that subclasses can use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.tickets.TicketViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class LottieResultBaseBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final RelativeLayout firstContainer;

    public final RelativeLayout secondContainer;

    public final FrameLayout frameContainer;

    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    public TicketViewModel viewModel;

    public final ImageView imageView;

    public final LottieAnimationView animationView;

    public LottieResultBaseBinding(Object bindingComponent, View view, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // 7 is the local field count, so registration ids 0 to 6 are open to subclasses.
        super(bindingComponent, view, 7);
        this.firstContainer = relativeLayout;
        this.secondContainer = relativeLayout2;
        this.frameContainer = frameLayout;
        this.imageView = imageView;
        this.animationView = lottieAnimationView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
    }
}

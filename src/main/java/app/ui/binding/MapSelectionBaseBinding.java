/*
 * Abstract binding base for a map address picker. It keeps the search bar's buttons and text
 * field, the suggestion list, the map frame, the two floating buttons, the confirm area, the
 * favorite-address container and two text views as fixed views, plus a BookmarkViewModel slot. One
 * local field id is reserved, and MapSelectionBinding uses it for the map address LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark2.BookmarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapSelectionBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton searchBackButton;
    public final ImageButton searchResetButton;
    public final TextView headerTextView;
    public final RelativeLayout confirmLayout;
    public final FloatingActionButton closeFab;
    public final FloatingActionButton myLocationFab;
    public final FrameLayout mapFrame;
    public final RecyclerView suggestionsRecycler;
    public final EditText searchView;
    public final FrameLayout favoriteAddressLayout;
    public final TextView selectAddressTextView;
    public BookmarkViewModel viewModel;

    /**
     * MapSelectionBinding passes its slots 11, 13, 1, 7, 4, 5, 2, 14, 12, 9 and 6 in this order,
     * so any reordering of these parameters must be mirrored there.
     */
    public MapSelectionBaseBinding(Object bindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, TextView textView, RelativeLayout relativeLayout, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FrameLayout frameLayout, RecyclerView recyclerView, EditText editText, FrameLayout frameLayout2, TextView textView2) {
        super(bindingComponent, view, 1);
        this.searchBackButton = imageButton;
        this.searchResetButton = imageButton2;
        this.headerTextView = textView;
        this.confirmLayout = relativeLayout;
        this.closeFab = floatingActionButton;
        this.myLocationFab = floatingActionButton2;
        this.mapFrame = frameLayout;
        this.suggestionsRecycler = recyclerView;
        this.searchView = editText;
        this.favoriteAddressLayout = frameLayout2;
        this.selectAddressTextView = textView2;
    }
}

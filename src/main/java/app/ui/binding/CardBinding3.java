/*
 * Abstract data binding for a bookmark card row. It holds eight view references passed in by a
 * subclass, plus item, index and viewModel variable fields. Subclasses implement the three
 * abstract setters, each taking one of those variable types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bookmark.BookmarkItemDataModel;
import app.bookmark.BookmarkTimeListener;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding3 extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView avatar;

  public final TextView nameText;

  public final ImageView badge;

  public final ConstraintLayout container;

  public final ImageView arrow;

  public final TextView subtitleText;

  public final View divider;

  public int index;

  public BookmarkItemDataModel item;

  public BookmarkTimeListener viewModel;

   public CardBinding3(final Object o, final View view, final ImageView icon,
       final ImageView avatar, final TextView nameText, final ImageView badge,
       final ConstraintLayout container, final ImageView arrow,
       final TextView subtitleText, final View divider) {
    // The 0 is the count of observable slots, so this binding registers no LiveData or Observable
    // fields and never rebinds by itself when data changes.
    super(o, view, 0);
      this.icon = icon;;
      this.avatar = avatar;;
      this.nameText = nameText;;
      this.badge = badge;;
      this.container = container;;
      this.arrow = arrow;;
      this.subtitleText = subtitleText;;
      this.divider = divider;;
  }

   public abstract void setItem( BookmarkItemDataModel bookmarkItemData);

   public abstract void setIndex(int index);

   public abstract void setTime(BookmarkTimeListener viewModel);
}

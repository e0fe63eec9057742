/*
 * Binds a bookmark form's views to a CreateBookmarkViewModel and sends clicks and typing back to
 * it. LiveData changes reach onFieldChange, which sets bit 1 << slot in dirtyFlags.
 * executeBindings then copies and clears those bits under the lock. It re-reads and re-registers
 * only the affected LiveData and updates only the views tied to that group. The 0x100 bit, set by
 * invalidateAll, installs the click listeners and the name field's text watcher. Clicks arrive in
 * onClick by id: ids 1 to 10 pick a BookmarkType, and 12 and 13 launch coroutines in the view
 * model's scope.
 */
package app.ui.binding;



import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bindings.BindingAdapters;
import bookmarks.BookmarkDataModel;
import app.bookmark2.CreateBookmarkViewModel;
import app.bookmark2.SaveBookmarkLambda;
import app.bookmark2.TitleClickLambda;
import ds.TextChangeCallback;
import ds.TextChangeListener;
import app.util7.Encoder;
import androidx.databinding.adapters.TextViewBindingAdapter;

import quebec.artm.chrono.ui.widgets.CheckableBackground;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Each handler method reads this.viewModel when it is called, and does nothing while it is null,
 * so no handler depends on when the view model is assigned.
 */
public final class BookmarkBinding extends OptionsFormBinding implements ClickHandler, TextChangeListener, handlers.AttrChangeHandler
{
    /**
     * Maps plain view ids to slots 19 to 24 of the array that mapBindings fills. Slots 0 to 18 are
     * the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Given to the name field's text watcher as its text-attribute listener, so edits reach
     * onAttrChanged.
     */
    public final Encoder attributeCallback = new Encoder(this, 15);
    /**
     * Starts with every bit set, so j() reports pending work even before the constructor's invalidateAll()
     * narrows the flags to 0x100.
     */
    public long dirtyFlags = -1L;
    /**
     * There is one ClickCallback per clickable view. The id each one gets in the constructor is
     * the case that onClick(int) handles for it.
     */
    public final ClickCallback flagClickListener;
    public final ClickCallback coffeeClickListener;
    public final ClickCallback titleClickListener;
    public final ClickCallback editClickListener;
    public final ClickCallback yogaClickListener;
    public final ClickCallback workClickListener;
    public final ClickCallback homeClickListener;
    public final ClickCallback locationClickListener;
    public final ClickCallback gymClickListener;
    public final ClickCallback shopClickListener;
    public final ClickCallback heartClickListener;
    public final ClickCallback schoolClickListener;
    /**
     * Given to the name field's text watcher as its on-change callback, so typing reaches this
     * binding's onTextChanged.
     */
    public final TextChangeCallback iconClickListener;
    
    static {
        VIEW_IDS = new SparseIntArray();
        BookmarkBinding.VIEW_IDS.put(quebec.artm.chrono.R.id.btn_search_back, 19);
        BookmarkBinding.VIEW_IDS.put(quebec.artm.chrono.R.id.tv_new_address_title, 20);
        BookmarkBinding.VIEW_IDS.put(quebec.artm.chrono.R.id.tv_edit_address_title, 21);
        BookmarkBinding.VIEW_IDS.put(quebec.artm.chrono.R.id.btn_edit_address, 22);
        BookmarkBinding.VIEW_IDS.put(quebec.artm.chrono.R.id.bookmark_name_textEditLayout, 23);
        BookmarkBinding.VIEW_IDS.put(quebec.artm.chrono.R.id.bookmark_select_icon_title, 24);
    }
    
    /**
     * mapBindings walks the view tree once and returns the views by slot. The private constructor
     * casts them and hands them to the base.
     */
    public BookmarkBinding(final View view) {
        // The array has 25 slots, indices 0 to 24, and every index read below must stay under that
        // count.
        // Views that are looked up but not kept by the base binding
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 25, null, BookmarkBinding.VIEW_IDS));
    }

    private BookmarkBinding(View view, Object[] views) {
        // The casts must follow the base constructor's parameter order. For example, views[18] is
        // the ProgressBar, and views[22] and views[19] are the two ImageButtons found by id. A
        // slot holding another view type fails here with ClassCastException.
        super(null, view, (ConstraintLayout) views[0], (ProgressBar) views[18], (TextView) views[17], (TextInputEditText) views[15], (MainButton) views[16], (ImageButton) views[22], (ImageButton) views[19], (CheckableBackground) views[11], (CheckableBackground) views[9], (CheckableBackground) views[13], (CheckableBackground) views[7], (CheckableBackground) views[12], (CheckableBackground) views[5], (CheckableBackground) views[8], (CheckableBackground) views[14], (CheckableBackground) views[6], (CheckableBackground) views[10], (ConstraintLayout) views[3], (ConstraintLayout) views[1], (TextView) views[2], (TextView) views[4]);
        // Clears the binding tags that mapBindings used to find these views, so those marker
        // values do not stay on the views.
        this.bindingRootLayout.setTag(null);
        this.bindingProgressBar.setTag(null);
        this.bindingTitleText.setTag(null);
        this.bindingInputText.setTag(null);
        this.bindingSubmitButton.setTag(null);
        this.bindingOptionTile0.setTag(null);
        this.bindingOptionTile1.setTag(null);
        this.bindingOptionTile2.setTag(null);
        this.bindingOptionTile3.setTag(null);
        this.bindingOptionTile4.setTag(null);
        this.bindingOptionTile5.setTag(null);
        this.bindingOptionTile6.setTag(null);
        this.bindingOptionTile7.setTag(null);
        this.bindingOptionTile8.setTag(null);
        this.bindingOptionTile9.setTag(null);
        this.bindingPanelTop.setTag(null);
        this.bindingPanelBottom.setTag(null);
        this.bindingSubtitleText.setTag(null);
        this.bindingCaptionText.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be found
        // from the root view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listeners are built after the super call because each one needs this. Their ids match
        // the cases in onClick.
        this.coffeeClickListener = new ClickCallback(this, 5, 2);
        this.flagClickListener = new ClickCallback(this, 9, 2);
        this.editClickListener = new ClickCallback(this, 12, 2);
        this.gymClickListener = new ClickCallback(this, 3, 2);
        this.heartClickListener = new ClickCallback(this, 8, 2);
        this.homeClickListener = new ClickCallback(this, 1, 2);
        this.locationClickListener = new ClickCallback(this, 7, 2);
        this.schoolClickListener = new ClickCallback(this, 4, 2);
        this.shopClickListener = new ClickCallback(this, 10, 2);
        this.titleClickListener = new ClickCallback(this, 13, 2);
        this.workClickListener = new ClickCallback(this, 2, 2);
        this.yogaClickListener = new ClickCallback(this, 6, 2);
        this.iconClickListener = new TextChangeCallback(this);
        // Runs last, so the first pass sees the 0x100 bit with every listener above already built
        // and attaches them rather than nulls.
        this.invalidateAll();
    }

    /**
     * Slot 2 (form state): only field id 0 sets 0x4. Any other id returns false and leaves the
     * flags as they are. Each of these six helpers sets 1 << slot; for example, slot 5 sets 0x20.
     */
    public final boolean onChangeViewModelBookmarkState(final int n) {
        if (n == 0) {
            // Takes the same lock that executeBindings uses to read and clear the flags, so a bit
            // set during a pass is kept for the next one.
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4: the isEditMode registration whose value sets the title text's visibility.
     */
    public final boolean onChangeViewModelDeleteEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0: the isEditMode registration that drives the top and bottom panels.
     */
    public final boolean onChangeViewModelEditable(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3: the isSaveEnabled registration whose value enables the submit button.
     */
    public final boolean onChangeViewModelLoading(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 1: the isSaveEnabled registration that sets the title text's enabled state.
     */
    public final boolean onChangeViewModelSaveEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 5: the isLocating registration that shows the progress bar.
     */
    public final boolean onChangeViewModelSubmitting(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(int n) {
        // Ids 1 to 10 pass one fixed BookmarkType to onBookmarkTypeSelected; for example, id 7
        // from tile 0 selects LOCATION. Unknown ids fall to default and do nothing.
        switch (n) {
            case 13: {
                final CreateBookmarkViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 13 comes from the title text. It launches TitleClickLambda with the view
                    // model itself as the CoroutineScope, an empty extra context and the default
                    // start mode.
                    BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TitleClickLambda(viewModel));
                }
                break;
            }
            case 12: {
                final CreateBookmarkViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // Id 12 comes from the submit button and launches SaveBookmarkLambda in the
                    // same scope, in the same way.
                    BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBookmarkLambda(viewModel2));
                }
                break;
            }
            case 10: {
                final CreateBookmarkViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onBookmarkTypeSelected(BookmarkType.SHOP);
                }
                break;
            }
            case 9: {
                final CreateBookmarkViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onBookmarkTypeSelected(BookmarkType.FLAG);
                }
                break;
            }
            case 8: {
                final CreateBookmarkViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.onBookmarkTypeSelected(BookmarkType.HEART);
                }
                break;
            }
            case 7: {
                final CreateBookmarkViewModel viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.onBookmarkTypeSelected(BookmarkType.LOCATION);
                }
                break;
            }
            case 6: {
                final CreateBookmarkViewModel viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    viewModel7.onBookmarkTypeSelected(BookmarkType.YOGA);
                }
                break;
            }
            case 5: {
                final CreateBookmarkViewModel viewModel8 = this.viewModel;
                if (viewModel8 != null) {
                    viewModel8.onBookmarkTypeSelected(BookmarkType.COFFEE);
                }
                break;
            }
            case 4: {
                final CreateBookmarkViewModel viewModel9 = this.viewModel;
                if (viewModel9 != null) {
                    viewModel9.onBookmarkTypeSelected(BookmarkType.SCHOOL);
                }
                break;
            }
            case 3: {
                final CreateBookmarkViewModel viewModel10 = this.viewModel;
                if (viewModel10 != null) {
                    viewModel10.onBookmarkTypeSelected(BookmarkType.GYM);
                }
                break;
            }
            case 2: {
                final CreateBookmarkViewModel viewModel11 = this.viewModel;
                if (viewModel11 != null) {
                    viewModel11.onBookmarkTypeSelected(BookmarkType.WORK);
                }
                break;
            }
            case 1: {
                final CreateBookmarkViewModel viewModel12 = this.viewModel;
                if (viewModel12 != null) {
                    viewModel12.onBookmarkTypeSelected(BookmarkType.HOME);
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CreateBookmarkViewModel viewModel = this.viewModel;
        boolean loading;
        boolean deleteEnabled;
        String address;
        boolean editable;
        boolean saving;
        boolean saveEnabled;
        boolean submitting;
        BookmarkType bookmarkType;
        String name;
        boolean notEditable;
        // Each group tests its own bit plus 0x180, which contains the full-rebind bit 0x100, so
        // after invalidateAll every group re-reads its LiveData. With no bit set, the else branch
        // leaves every value false or null, and no view below is touched.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x181L) != 0x0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isEditMode();
                }
                else {
                    liveData = null;
                }
                // Points slot 0's observer at the current LiveData, or clears it when there is no
                // view model, so later values return through onFieldChange case 0.
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value, such as an empty LiveData, into false. notEditable
                // is its negation, so the top and bottom panels always receive opposite flags: a
                // value of true gives the top panel false and the bottom panel true.
                editable = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                notEditable = androidx.databinding.ViewDataBinding.safeUnbox(!editable);
            }
            else {
                editable = false;
                notEditable = false;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                MutableLiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.isSaveEnabled();
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                saveEnabled = androidx.databinding.ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            }
            else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                MutableLiveData liveData3;
                if (viewModel != null) {
                    // Slot 2 supplies the name, the type and the full address together. A null
                    // view model, LiveData or value leaves all three null.
                    liveData3 = viewModel.getFormState();
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(2, liveData3);
                BookmarkDataModel bookmarkDataModel;
                if (liveData3 != null) {
                    bookmarkDataModel = (BookmarkDataModel) liveData3.getValue();
                }
                else {
                    bookmarkDataModel = null;
                }
                if (bookmarkDataModel != null) {
                    address = bookmarkDataModel.getFullAddress();
                    bookmarkType = bookmarkDataModel.getBookmarkType();
                    name = bookmarkDataModel.getName();
                }
                else {
                    name = null;
                    address = null;
                    bookmarkType = null;
                }
            }
            else {
                name = null;
                address = null;
                bookmarkType = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                MutableLiveData liveData4;
                if (viewModel != null) {
                    // Slot 3 registers isSaveEnabled under its own slot. Its value, held in
                    // loading, only sets the submit button's enabled state.
                    liveData4 = viewModel.isSaveEnabled();
                }
                else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(3, liveData4);
                loading = androidx.databinding.ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
            }
            else {
                loading = false;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                MutableLiveData liveData5;
                if (viewModel != null) {
                    // Slot 4 registers isEditMode under its own slot. deleteEnabled only controls
                    // the title text's visibility.
                    liveData5 = viewModel.isEditMode();
                }
                else {
                    liveData5 = null;
                }
                this.updateLiveDataRegistration(4, liveData5);
                deleteEnabled = androidx.databinding.ViewDataBinding.safeUnbox(liveData5 != null ? (Boolean) liveData5.getValue() : null);
            }
            else {
                deleteEnabled = false;
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                MutableLiveData liveData6;
                if (viewModel != null) {
                    // isLocating in slot 5 feeds the progress bar, and isBusy in slot 6 feeds
                    // setLoading on the submit button.
                    liveData6 = viewModel.isLocating();
                }
                else {
                    liveData6 = null;
                }
                this.updateLiveDataRegistration(5, liveData6);
                submitting = androidx.databinding.ViewDataBinding.safeUnbox(liveData6 != null ? (Boolean) liveData6.getValue() : null);
            }
            else {
                submitting = false;
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                MutableLiveData liveData7;
                if (viewModel != null) {
                    liveData7 = viewModel.isBusy();
                }
                else {
                    liveData7 = null;
                }
                this.updateLiveDataRegistration(6, liveData7);
                saving = androidx.databinding.ViewDataBinding.safeUnbox(liveData7 != null ? (Boolean) liveData7.getValue() : null);
            }
            else {
                saving = false;
            }
        }
        else {
            saveEnabled = false;
            saving = false;
            submitting = false;
            notEditable = false;
            editable = false;
            name = null;
            bookmarkType = null;
            address = null;
            loading = false;
            deleteEnabled = false;
        }
        // Views are written only after every value is read. Each block is gated by the same mask
        // as the group that produced its value, so a defaulted false or null is never written.
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            BindingAdapters.setVisible(this.bindingProgressBar, submitting);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            this.bindingTitleText.setEnabled(saveEnabled);
        }
        // Listeners and the text watcher are attached only on the 0x100 pass that follows
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.bindingTitleText.setOnClickListener(this.titleClickListener);
            // The name field gets iconClickListener as its on-change callback and
            // attributeCallback as its text-attribute listener, with no before or after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.bindingInputText, null, this.iconClickListener, null, this.attributeCallback);
            this.bindingSubmitButton.setOnClickListener(this.editClickListener);
            // Each tile's listener and its setBookmarkChecked call below use the same type. For
            // example, tile 0 gets locationClickListener (id 7, LOCATION) and is checked against
            // LOCATION.
            this.bindingOptionTile0.setOnClickListener(this.locationClickListener);
            this.bindingOptionTile1.setOnClickListener(this.coffeeClickListener);
            this.bindingOptionTile2.setOnClickListener(this.flagClickListener);
            this.bindingOptionTile3.setOnClickListener(this.gymClickListener);
            this.bindingOptionTile4.setOnClickListener(this.heartClickListener);
            this.bindingOptionTile5.setOnClickListener(this.homeClickListener);
            this.bindingOptionTile6.setOnClickListener(this.schoolClickListener);
            this.bindingOptionTile7.setOnClickListener(this.shopClickListener);
            this.bindingOptionTile8.setOnClickListener(this.workClickListener);
            this.bindingOptionTile9.setOnClickListener(this.yogaClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            BindingAdapters.setVisible(this.bindingTitleText, deleteEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            // TextViewBindingAdapter.setText returns early when the contents are unchanged, so
            // writing back the name that was just typed does not restart the text watcher.
            TextViewBindingAdapter.setText(this.bindingInputText, name);
            // Each tile compares its fixed type with the selected one. A null type from a missing
            // form state is passed to every tile as is.
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile0, BookmarkType.LOCATION, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile1, BookmarkType.COFFEE, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile2, BookmarkType.FLAG, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile3, BookmarkType.GYM, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile4, BookmarkType.HEART, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile5, BookmarkType.HOME, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile6, BookmarkType.SCHOOL, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile7, BookmarkType.SHOP, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile8, BookmarkType.WORK, bookmarkType);
            BindingAdapters.setBookmarkChecked(this.bindingOptionTile9, BookmarkType.YOGA, bookmarkType);
            // The subtitle and caption both show the full address and also expose it as their
            // content description.
            TextViewBindingAdapter.setText(this.bindingSubtitleText, address);
            TextViewBindingAdapter.setText(this.bindingCaptionText, address);
            // View.setContentDescription exists from API level 4, so build targets below that skip
            // it.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.bindingSubtitleText.setContentDescription(address);
                this.bindingCaptionText.setContentDescription(address);
            }
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            this.bindingSubmitButton.setEnabled(loading);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            BindingAdapters.setLoading(this.bindingSubmitButton, saving);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            BindingAdapters.setVisible(this.bindingPanelTop, notEditable);
            BindingAdapters.setVisible(this.bindingPanelBottom, editable);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the setters and executeBindings use, so the answer
            // reflects every bit set so far.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x100 instead of OR-ing. Because every group mask contains
            // 0x100, pending bits that are dropped are still covered by the next pass, which
            // requestRebind schedules.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        boolean b2 = false;
        // Case numbers are the indices passed to updateLiveDataRegistration() in f(). Case 6 sets 0x40 inline, with the
        // same id-0 rule.
        switch (n) {
            // Slots outside 0 to 6 are never registered by executeBindings and are refused.
            default: {
                return false;
            }
            case 6: {
                final MutableLiveData liveData6 = (MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        b2 = true;
                    }
                }
                return b2;
            }
            case 5: {
                final MutableLiveData liveData5 = (MutableLiveData) o;
                return this.onChangeViewModelSubmitting(n2);
            }
            case 4: {
                final MutableLiveData liveData4 = (MutableLiveData) o;
                return this.onChangeViewModelDeleteEnabled(n2);
            }
            case 3: {
                final MutableLiveData liveData3 = (MutableLiveData) o;
                return this.onChangeViewModelLoading(n2);
            }
            case 2: {
                final MutableLiveData liveData2 = (MutableLiveData) o;
                return this.onChangeViewModelBookmarkState(n2);
            }
            case 1: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onChangeViewModelSaveEnabled(n2);
            }
            case 0: {
                final LiveData editable = (LiveData) o;
                return this.onChangeViewModelEditable(n2);
            }
        }
    }

    /** The name typed in the form goes into the form's state (what the save sends). */
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        final CreateBookmarkViewModel viewModel = this.viewModel;
        // Both the view model and its current form state must exist; otherwise the typed text is
        // dropped. The name is set on the held object rather than through setValue, so form-state
        // observers are not notified and typing causes no slot-2 rebind.
        if (viewModel != null && viewModel.getFormState().getValue() != null) {
            viewModel.getFormState().getValue().setName(String.valueOf(text));
        }
    }

    /** The two-way name field: its text is written back into the form's state. */
    @Override
    public final void onAttrChanged(androidx.databinding.InverseBindingListener source) {
        // Reuses onTextChanged with the field's current text. The start, before and count
        // arguments are not read there, so zeros are passed.
        onTextChanged(this.bindingInputText.getText(), 0, 0, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so no variable can be set on this binding through setVariable.
        return false;
    }
}

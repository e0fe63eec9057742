package quebec.artm.chrono.ticketing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.resources.LayoutRes;

/* The imports as written: the package bindings has no folder, the generated base classes stand
   in androidx.databinding, and the classes of several layouts stand under other names (imported after
   this comment). A case whose class is left out of the build stays in a comment that names it.
import app.databinding.BindingMapper;
import app.databinding.LayoutBinding;

import app.binding.BusIconBinding;
import app.binding.CardFormBinding;
import app.binding.ClickableTextBinding;
import app.binding.CreditCardWebViewBinding;
import app.binding.DisplayCardBinding;
import app.binding.FareDetailBinding;
import app.binding.FareTransitDetailBinding;
import app.binding.FragmentValidateTripBinding;
import app.binding.HistoryListBinding;
import app.binding.LayoutCustomDialogBinding;
import app.binding.LoadInstructionBinding;
import app.binding.OpusBasketBinding;
import app.binding.PayTransitFareBinding;
import app.binding.PaymentCardBinding;
import app.binding.PaymentChoiceBinding;
import app.binding.FragmentPaymentChoiceBinding;
import app.binding.PaymentMethodItemBinding;
import app.binding.PaymentReceiptBinding;
import app.binding.PurchasableTransitFareBinding;
import app.binding.PurchasableTransitFareItemBinding;
import app.binding.ReadCardBinding;
import app.binding.ReadCardInstructionBinding;
import app.binding.RootLayoutBinding;
import app.binding.TextRowBinding;
import app.binding.TicketBindingImpl;
import app.binding.TicketEmptyMessageBinding;
import app.binding.TotalAmountBinding;
import app.binding.TransitFareFragmentBinding;
import app.binding.TransitFareItemBinding;
import app.binding.TransitFareItemBinding2;
import app.binding.ItemHistoryContentBinding;
import app.binding.TransitFareListBinding;
import app.binding.TutorialComposeBinding;

import app.bindingids.BindingTags;
*/
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BusIconBinding;
import app.binding.CreditCardWebViewBinding;
import app.binding.DisplayCardBinding;
import app.binding.FareDetailBinding;
import app.binding.LayoutCustomDialogBinding;
import app.binding.LoadInstructionBinding;
import app.binding.OpusBasketBinding;
import app.binding.PaymentChoiceBinding;
import app.binding.FragmentPaymentChoiceBinding;
import app.binding.PaymentReceiptBinding;
import app.binding.ReadCardBinding;
import app.binding.ReadCardInstructionBinding;
import app.binding.RootLayoutBinding;
import app.binding.TicketEmptyMessageBinding;
import app.binding.TotalAmountBinding;
import app.binding.TutorialComposeBinding;
import app.binding.FragmentValidateTripBinding;
import app.binding.TicketBindingImpl;
import app.binding.TransitFareListBinding;
import app.binding.TransitFareItemBinding;
import app.binding.TransitFareItemBinding2;
import app.binding.ClickableTextBinding;
import app.binding.PaymentCardBinding;

import unnamed.ToStringHelper;
import app.binding.PaymentMethodItemBinding;
import app.binding.CardFormBinding;
import app.binding.ItemHistoryContentBinding;
import app.binding.PurchasableTransitFareItemBinding;
import app.binding.HistoryListBinding;
import app.binding.PurchasableTransitFareBinding;
import app.binding.FareTransitDetailBinding;
import app.binding.TextRowBinding;
import app.binding.PayTransitFareBinding;
import app.binding.TransitFareFragmentBinding;

/**
 * Resolves this module's layout resource ids to binding objects in two steps. layoutIds turns the
 * resource id into a local constant, then getDataBinder checks the root view's tag before building
 * the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 with no gaps and must stay above 0, because 0 is the not-found
   * value of layoutIds. A new layout needs a fresh constant, a put in the static block and a case
   * in getDataBinder. A constant with a put but no case falls out of the switch and returns null.
   */
  private static final int LAYOUT_FRAGMENTADDPAYMENT = 1;

  private static final int LAYOUT_FRAGMENTCHOOSETRANSITFARE = 2;

  private static final int LAYOUT_FRAGMENTCREATEPAYMENTMETHOD = 3;

  private static final int LAYOUT_FRAGMENTCREDITCARDWEBVIEW = 4;

  private static final int LAYOUT_FRAGMENTDISPLAYCARD = 5;

  private static final int LAYOUT_FRAGMENTLISTHISTORY = 6;

  private static final int LAYOUT_FRAGMENTLISTPAYMENT = 7;

  private static final int LAYOUT_FRAGMENTLISTTRANSITFARE = 8;

  private static final int LAYOUT_FRAGMENTLOADCARDINSTRUCTION = 9;

  private static final int LAYOUT_FRAGMENTOPUSBASKET = 10;

  private static final int LAYOUT_FRAGMENTPAYTRANSITFARE = 11;

  private static final int LAYOUT_FRAGMENTPAYMENTCHOICE = 12;

  private static final int LAYOUT_FRAGMENTPAYMENTRECEIPT = 13;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 14;

  private static final int LAYOUT_FRAGMENTREADCARD = 15;

  private static final int LAYOUT_FRAGMENTREADCARDINSTRUCTION = 16;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 17;

  private static final int LAYOUT_FRAGMENTVALIDATETRIP = 18;

  private static final int LAYOUT_FRAGMENTVALIDATEDTRIPS = 19;

  private static final int LAYOUT_ITEMCARDTRANSITFARE = 20;

  private static final int LAYOUT_ITEMCHOOSEPURCHASABLETRANSITFARE = 21;

  private static final int LAYOUT_ITEMHISTORYBUTTON = 22;

  private static final int LAYOUT_ITEMHISTORYCONTENT = 23;

  private static final int LAYOUT_ITEMHISTORYHEADER = 24;

  private static final int LAYOUT_ITEMPAYPURCHASABLETRANSITFARE = 25;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 26;

  private static final int LAYOUT_ITEMTOTALAMOUNT = 27;

  private static final int LAYOUT_ITEMTRANSITFARE = 28;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 29;

  private static final int LAYOUT_LAYOUTEMPTYCARDTRANSITFARE = 30;

  private static final int LAYOUT_LAYOUTLISTHISTORYEMPTY = 31;

  private static final int LAYOUT_LAYOUTLISTTRANSITFAREEMPTY = 32;

  private static final int LAYOUT_LAYOUTPURCHASABLETRANSITFARETOPAY = 33;

  /**
   * Keyed by layout resource id, with the local constants as values. The initial capacity of 33
   * equals the number of puts below. The array is public, static and mutable, so changing it
   * changes every lookup in both getDataBinder and getDataBinderForViews.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    layoutIds.put(LayoutRes.fragment_add_payment, LAYOUT_FRAGMENTADDPAYMENT);
    layoutIds.put(LayoutRes.fragment_choose_transit_fare, LAYOUT_FRAGMENTCHOOSETRANSITFARE);
    layoutIds.put(LayoutRes.fragment_create_payment_method, LAYOUT_FRAGMENTCREATEPAYMENTMETHOD);
    layoutIds.put(LayoutRes.fragment_credit_card_web_view, LAYOUT_FRAGMENTCREDITCARDWEBVIEW);
    layoutIds.put(LayoutRes.fragment_display_card, LAYOUT_FRAGMENTDISPLAYCARD);
    layoutIds.put(LayoutRes.fragment_list_history, LAYOUT_FRAGMENTLISTHISTORY);
    layoutIds.put(LayoutRes.fragment_list_payment, LAYOUT_FRAGMENTLISTPAYMENT);
    layoutIds.put(LayoutRes.fragment_list_transit_fare, LAYOUT_FRAGMENTLISTTRANSITFARE);
    layoutIds.put(LayoutRes.fragment_load_card_instruction, LAYOUT_FRAGMENTLOADCARDINSTRUCTION);
    layoutIds.put(LayoutRes.fragment_opus_basket, LAYOUT_FRAGMENTOPUSBASKET);
    layoutIds.put(LayoutRes.fragment_pay_transit_fare, LAYOUT_FRAGMENTPAYTRANSITFARE);
    layoutIds.put(LayoutRes.fragment_payment_choice, LAYOUT_FRAGMENTPAYMENTCHOICE);
    layoutIds.put(LayoutRes.fragment_payment_receipt, LAYOUT_FRAGMENTPAYMENTRECEIPT);
    layoutIds.put(LayoutRes.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    layoutIds.put(LayoutRes.fragment_read_card, LAYOUT_FRAGMENTREADCARD);
    layoutIds.put(LayoutRes.fragment_read_card_instruction, LAYOUT_FRAGMENTREADCARDINSTRUCTION);
    layoutIds.put(LayoutRes.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIds.put(LayoutRes.fragment_validate_trip, LAYOUT_FRAGMENTVALIDATETRIP);
    layoutIds.put(LayoutRes.fragment_validated_trips, LAYOUT_FRAGMENTVALIDATEDTRIPS);
    layoutIds.put(LayoutRes.item_card_transit_fare, LAYOUT_ITEMCARDTRANSITFARE);
    layoutIds.put(LayoutRes.item_choose_purchasable_transit_fare, LAYOUT_ITEMCHOOSEPURCHASABLETRANSITFARE);
    layoutIds.put(LayoutRes.item_history_button, LAYOUT_ITEMHISTORYBUTTON);
    layoutIds.put(LayoutRes.item_history_content, LAYOUT_ITEMHISTORYCONTENT);
    layoutIds.put(LayoutRes.item_history_header, LAYOUT_ITEMHISTORYHEADER);
    layoutIds.put(LayoutRes.item_pay_purchasable_transit_fare, LAYOUT_ITEMPAYPURCHASABLETRANSITFARE);
    layoutIds.put(LayoutRes.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    layoutIds.put(LayoutRes.item_total_amount, LAYOUT_ITEMTOTALAMOUNT);
    layoutIds.put(LayoutRes.item_transit_fare, LAYOUT_ITEMTRANSITFARE);
    layoutIds.put(LayoutRes.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    layoutIds.put(LayoutRes.layout_empty_card_transit_fare, LAYOUT_LAYOUTEMPTYCARDTRANSITFARE);
    layoutIds.put(LayoutRes.layout_list_history_empty, LAYOUT_LAYOUTLISTHISTORYEMPTY);
    layoutIds.put(LayoutRes.layout_list_transit_fare_empty, LAYOUT_LAYOUTLISTTRANSITFAREEMPTY);
    layoutIds.put(LayoutRes.layout_purchasable_transit_fare_to_pay, LAYOUT_LAYOUTPURCHASABLETRANSITFARETOPAY);
  }

  /**
   * Returns a new list on each call. It holds two other mappers, one from the base adapters
   * library and one from the chronoutils module, and the capacity of 2 matches the two adds.
   */
  @Override
  public final List collectDependencies() {
    ArrayList mappers = new ArrayList<>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new chrono.artm.quebec.chronoutils.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Builds the binding for one inflated layout. Returns null for layouts not in layoutIds. For
   * listed layouts the root view must carry the matching tag, or the method throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, and every local constant is at least 1, so 0
    // here means the layout is not one of the 33 listed. The method then returns null without
    // touching the view, so a null view fails only for listed layouts.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // This check runs before the switch. A listed layout with a null tag throws
      // RuntimeException, while a non-null tag with the wrong value throws
      // IllegalArgumentException from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      String tmp;
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTCHOOSETRANSITFARE:
          // The tag must equal this exact string, including the "_0" suffix. Calling equals on the
          // literal means a tag that is not a String simply fails the match instead of failing a
          // cast.
          if ("layout/fragment_choose_transit_fare_0".equals(tag)) {
            return new PurchasableTransitFareBinding(view);
          }
          // The message carries the received tag so the mismatch is visible in the exception.
          tmp = ToStringHelper.concat("The tag for fragment_choose_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTCREATEPAYMENTMETHOD:
          if ("layout/fragment_create_payment_method_0".equals(tag)) {
            return new PayTransitFareBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_create_payment_method is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTDISPLAYCARD:
          if ("layout/fragment_display_card_0".equals(tag)) {
            return new DisplayCardBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_display_card is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTLISTHISTORY:
          if ("layout/fragment_list_history_0".equals(tag)) {
            return new HistoryListBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_list_history is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTTUTORIAL:
          if ("layout/fragment_tutorial_0".equals(tag)) {
            /* ActionSheetBinding is left out of the build
            return new TutorialComposeBinding(view);
            */
            return null;
          }
          tmp = ToStringHelper.concat("The tag for fragment_tutorial is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTLISTTRANSITFARE:
          if ("layout/fragment_list_transit_fare_0".equals(tag)) {
            return new TransitFareListBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_list_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTLOADCARDINSTRUCTION:
          if ("layout/fragment_load_card_instruction_0".equals(tag)) {
            return new LoadInstructionBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_load_card_instruction is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTCREDITCARDWEBVIEW:
          if ("layout/fragment_credit_card_web_view_0".equals(tag)) {
            return new CreditCardWebViewBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_credit_card_web_view is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTVALIDATETRIP:
          if ("layout/fragment_validate_trip_0".equals(tag)) {
            return new FragmentValidateTripBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_validate_trip is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTADDPAYMENT:
          if ("layout/fragment_add_payment_0".equals(tag)) {
            return new CardFormBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_add_payment is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTPAYTRANSITFARE:
          if ("layout/fragment_pay_transit_fare_0".equals(tag)) {
            return new TransitFareFragmentBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_pay_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTLISTPAYMENT:
          if ("layout/fragment_list_payment_0".equals(tag)) {
            return new PaymentCardBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_list_payment is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTOPUSBASKET:
          if ("layout/fragment_opus_basket_0".equals(tag)) {
            return new OpusBasketBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_opus_basket is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMPAYMENTMETHOD:
          if ("layout/item_payment_method_0".equals(tag)) {
            return new PaymentMethodItemBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_payment_method is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTPAYMENTRECEIPT:
          if ("layout/fragment_payment_receipt_0".equals(tag)) {
            return new PaymentReceiptBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_payment_receipt is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTREADCARD:
          if ("layout/fragment_read_card_0".equals(tag)) {
            return new ReadCardBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_read_card is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTREADCARDINSTRUCTION:
          if ("layout/fragment_read_card_instruction_0".equals(tag)) {
            return new ReadCardInstructionBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_read_card_instruction is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMTRANSITFARE:
          if ("layout/item_transit_fare_0".equals(tag)) {
            return new TransitFareItemBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTVALIDATEDTRIPS:
          if ("layout/fragment_validated_trips_0".equals(tag)) {
            return new TicketBindingImpl(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_validated_trips is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMCHOOSEPURCHASABLETRANSITFARE:
          if ("layout/item_choose_purchasable_transit_fare_0".equals(tag)) {
            return new PurchasableTransitFareItemBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_choose_purchasable_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMHISTORYCONTENT:
          if ("layout/item_history_content_0".equals(tag)) {
            return new ItemHistoryContentBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_history_content is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_LAYOUTCUSTOMDIALOG:
          if ("layout/layout_custom_dialog_0".equals(tag)) {
            return new LayoutCustomDialogBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for layout_custom_dialog is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_LAYOUTEMPTYCARDTRANSITFARE:
          if ("layout/layout_empty_card_transit_fare_0".equals(tag)) {
            return new TicketEmptyMessageBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for layout_empty_card_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_LAYOUTLISTTRANSITFAREEMPTY:
          if ("layout/layout_list_transit_fare_empty_0".equals(tag)) {
            return new TransitFareItemBinding2(view);
          }
          tmp = ToStringHelper.concat("The tag for layout_list_transit_fare_empty is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTPRODUCTLIST:
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new PaymentChoiceBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_product_list is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_FRAGMENTPAYMENTCHOICE:
          if ("layout/fragment_payment_choice_0".equals(tag)) {
            return new FragmentPaymentChoiceBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for fragment_payment_choice is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_LAYOUTLISTHISTORYEMPTY:
          if ("layout/layout_list_history_empty_0".equals(tag)) {
            /* built by FareTransitDetailBinding(View) below
            Object viewsWithIds = FareTransitDetailBinding.viewsWithIds;
            // mapBindings is asked for 3 slots and the casts read indexes 0 to 2, so the count
            // must grow with any higher index read. In every inline case here, index 0 is the root
            // ConstraintLayout.
            Object[] bindings = LayoutBinding.mapBindings(view, 3, null, FareTransitDetailBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            FareTransitDetailBinding binding = new FareTransitDetailBinding(null, view, layout);
            // Mark every binding as dirty so the first rebind runs fully
            binding.dirtyFlags = -1L;
            // Tags are cleared after mapBindings has located the views, so later getTag calls on
            // these views return null.
            binding.layout.setTag(null);
            // The binding goes under the keyed tag BindingTags.dataBinding, which is separate from
            // the plain tag, so clearing plain tags does not remove it. The binding can then be
            // found from the root view.
            view.setTag(BindingTags.dataBinding, binding);
            // invalidateAll comes last, once the dirty flags are set, the tags are cleared and the
            // binding is attached to the root view.
            binding.invalidateAll();
            return binding;
            */
            return new FareTransitDetailBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for layout_list_history_empty is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMHISTORYHEADER:
          if ("layout/item_history_header_0".equals(tag)) {
            /* built by TextRowBinding(View) below
            // null is passed where other cases hand in their binding class's viewsWithIds table.
            // The slot count of 2 covers indexes 0 and 1.
            Object[] bindings = LayoutBinding.mapBindings(view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView textView = (TextView) bindings[1];
            TextRowBinding binding = new TextRowBinding(null, view, layout, textView);
            // Mark every binding as dirty so the first rebind runs fully
            binding.dirtyFlags = -1L;
            binding.layout.setTag(null);
            binding.textView.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            binding.invalidateAll();
            return binding;
            */
            return new TextRowBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_history_header is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_LAYOUTPURCHASABLETRANSITFARETOPAY:
          if ("layout/layout_purchasable_transit_fare_to_pay_0".equals(tag)) {
            /* built by BusIconBinding(View) below
            Object viewsWithIds = BusIconBinding.viewsWithIds;
            // The count of 5 must cover the highest index cast below, which is 4.
            Object[] bindings = LayoutBinding.mapBindings(view, 5, null, BusIconBinding.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView1 = (TextView) bindings[2];
            TextView textView2 = (TextView) bindings[3];
            TextView textView3 = (TextView) bindings[4];
            BusIconBinding binding = new BusIconBinding(view, imageView, textView1, textView2, layout, null);
            // Mark every binding as dirty so the first rebind runs fully
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.layout.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            binding.invalidateAll();
            return binding;
            */
            return new BusIconBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for layout_purchasable_transit_fare_to_pay is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMPAYPURCHASABLETRANSITFARE:
          if ("layout/item_pay_purchasable_transit_fare_0".equals(tag)) {
            /* built by FareDetailBinding(View) below
            // Five slots for indexes 0 to 4. null is passed for viewsWithIds, unlike the
            // neighbouring case, which uses its class's table.
            Object[] bindings = LayoutBinding.mapBindings(view, 5, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView1 = (TextView) bindings[2];
            TextView textView2 = (TextView) bindings[3];
            TextView textView3 = (TextView) bindings[4];
            FareDetailBinding binding = new FareDetailBinding(view, imageView, textView1, textView2, textView3, layout, null);
            // Mark every binding as dirty so the first rebind runs fully
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.thirdTextView.setTag(null);
            binding.layout.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            binding.invalidateAll();
            return binding;
            */
            return new FareDetailBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_pay_purchasable_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMTOTALAMOUNT:
          if ("layout/item_total_amount_0".equals(tag)) {
            /* built by TotalAmountBinding(View) below
            Object viewsWithIds = TotalAmountBinding.viewsWithIds;
            // Three slots cover indexes 0 to 2, matching the casts below.
            Object[] bindings = LayoutBinding.mapBindings(view, 3, null, TotalAmountBinding.viewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TotalAmountBinding binding = new TotalAmountBinding(null, view, layout, textView1);
            // Mark every binding as dirty so the first rebind runs fully
            binding.dirtyFlags = -1L;
            binding.layout.setTag(null);
            binding.textView.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            binding.invalidateAll();
            return binding;
            */
            return new TotalAmountBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_total_amount is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMCARDTRANSITFARE:
          if ("layout/item_card_transit_fare_0".equals(tag)) {
            return new RootLayoutBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_card_transit_fare is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
        case LAYOUT_ITEMHISTORYBUTTON:
          if ("layout/item_history_button_0".equals(tag)) {
            return new ClickableTextBinding(view);
          }
          tmp = ToStringHelper.concat("The tag for item_history_button is invalid. Received: ", tag);
          throw new IllegalArgumentException(tmp);
      }
    }

    // Reached only when the layout id is absent from layoutIds, since every listed constant has a
    // case and each case either returns or throws.
    return null;
  }

  /**
   * Never yields a binding. An empty array gives null, and a layout id absent from layoutIds gives
   * null. For a listed layout, a tagged first view gives null and an untagged one throws. A null
   * array fails on length before any of these checks.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray, int layoutId) {
    // An empty array returns null before the layout lookup, so no exception is thrown for it even
    // when the layout is listed.
    if(viewArray.length == 0) {
      return null;
    }

    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      if (viewArray[0].getTag() != null) {
        return null;
      }

      // Reached only for a listed layout whose first view has a null tag.
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings of these layouts are given their variables through their own setters.
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(33);

    static {
      sKeys.put("layout/fragment_add_payment_0", LayoutRes.fragment_add_payment);
      sKeys.put("layout/fragment_choose_transit_fare_0", LayoutRes.fragment_choose_transit_fare);
      sKeys.put("layout/fragment_create_payment_method_0", LayoutRes.fragment_create_payment_method);
      sKeys.put("layout/fragment_credit_card_web_view_0", LayoutRes.fragment_credit_card_web_view);
      sKeys.put("layout/fragment_display_card_0", LayoutRes.fragment_display_card);
      sKeys.put("layout/fragment_list_history_0", LayoutRes.fragment_list_history);
      sKeys.put("layout/fragment_list_payment_0", LayoutRes.fragment_list_payment);
      sKeys.put("layout/fragment_list_transit_fare_0", LayoutRes.fragment_list_transit_fare);
      sKeys.put("layout/fragment_load_card_instruction_0", LayoutRes.fragment_load_card_instruction);
      sKeys.put("layout/fragment_opus_basket_0", LayoutRes.fragment_opus_basket);
      sKeys.put("layout/fragment_pay_transit_fare_0", LayoutRes.fragment_pay_transit_fare);
      sKeys.put("layout/fragment_payment_choice_0", LayoutRes.fragment_payment_choice);
      sKeys.put("layout/fragment_payment_receipt_0", LayoutRes.fragment_payment_receipt);
      sKeys.put("layout/fragment_product_list_0", LayoutRes.fragment_product_list);
      sKeys.put("layout/fragment_read_card_0", LayoutRes.fragment_read_card);
      sKeys.put("layout/fragment_read_card_instruction_0", LayoutRes.fragment_read_card_instruction);
      sKeys.put("layout/fragment_tutorial_0", LayoutRes.fragment_tutorial);
      sKeys.put("layout/fragment_validate_trip_0", LayoutRes.fragment_validate_trip);
      sKeys.put("layout/fragment_validated_trips_0", LayoutRes.fragment_validated_trips);
      sKeys.put("layout/item_card_transit_fare_0", LayoutRes.item_card_transit_fare);
      sKeys.put("layout/item_choose_purchasable_transit_fare_0", LayoutRes.item_choose_purchasable_transit_fare);
      sKeys.put("layout/item_history_button_0", LayoutRes.item_history_button);
      sKeys.put("layout/item_history_content_0", LayoutRes.item_history_content);
      sKeys.put("layout/item_history_header_0", LayoutRes.item_history_header);
      sKeys.put("layout/item_pay_purchasable_transit_fare_0", LayoutRes.item_pay_purchasable_transit_fare);
      sKeys.put("layout/item_payment_method_0", LayoutRes.item_payment_method);
      sKeys.put("layout/item_total_amount_0", LayoutRes.item_total_amount);
      sKeys.put("layout/item_transit_fare_0", LayoutRes.item_transit_fare);
      sKeys.put("layout/layout_custom_dialog_0", LayoutRes.layout_custom_dialog);
      sKeys.put("layout/layout_empty_card_transit_fare_0", LayoutRes.layout_empty_card_transit_fare);
      sKeys.put("layout/layout_list_history_empty_0", LayoutRes.layout_list_history_empty);
      sKeys.put("layout/layout_list_transit_fare_empty_0", LayoutRes.layout_list_transit_fare_empty);
      sKeys.put("layout/layout_purchasable_transit_fare_to_pay_0", LayoutRes.layout_purchasable_transit_fare_to_pay);
    }
  }
}

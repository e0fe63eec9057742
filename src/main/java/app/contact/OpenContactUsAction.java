/*
 * Opens the contact-us screen. doExecute reads the activity and contact choice from its params,
 * builds an intent for ContactUsActivity that also carries the OPUS contact theme, starts it, and
 * returns a Success wrapping Unit at once, without using the continuation.
 */
package app.contact;

import android.app.Activity;
import android.content.Intent;

import app.deeplink.SuspendUseCase;

import app.result.Success;


import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import quebec.artm.chrono.ui.contactus.ContactUsActivity;

import contact.ContactTheme;

public final class OpenContactUsAction  extends SuspendUseCase {


    @Inject
    public OpenContactUsAction( ) {   }

    @Override
    public final Object doExecute(Object params, Continuation continuation) {
        // params must be a ContactSheetParams; any other type throws ClassCastException before any
        // screen starts.
        ContactSheetParams contactSheetParams = (ContactSheetParams) params;
        ContactUsActivity.Companion companion = ContactUsActivity.Companion;
        Activity activity = contactSheetParams.activity;
        Intent intent = new Intent( activity, ContactUsActivity.class );
        intent.putExtra( "ContactThemeId", ContactTheme.OPUS );
        intent.putExtra( "ContactChoiceId", contactSheetParams.contactChoice );
        // SINGLE_TOP with CLEAR_TOP reuses an existing ContactUsActivity in the task and removes
        // the activities above it, instead of stacking a second copy.
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
        activity.startActivity(intent);
        return new Success( Unit.INSTANCE );
    }


}

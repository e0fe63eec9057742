/*
 * Pairs a MutableLiveData with a public CountDownTimer field that starts null; Dagger can build
 * it.
 */
package app.glide;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

public final class CountdownState {
    public final MutableLiveData state = new MutableLiveData();

    public CountDownTimer timer;

    @Inject
    public CountdownState() {
    }
}

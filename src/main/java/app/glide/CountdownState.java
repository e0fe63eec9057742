package app.glide;

import android.os.CountDownTimer;

import androidx.lifecycle.a1_2;

import javax.inject.Inject;

public final class CountdownState {
    public final a1_2 state = new a1_2();

    public CountDownTimer timer;

    /**
     * Injectable constructor. timer stays null until a caller assigns it.
     */
    @Inject
    public CountdownState() {
    }
}

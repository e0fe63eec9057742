package app.glide;

import androidx.lifecycle.a1_2;

public final class ViewModelHolder {
    /**
     * Created along with the holder and never replaced, because the field is final.
     */
    public final a1_2 state = new a1_2();
}

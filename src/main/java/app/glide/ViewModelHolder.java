/*
 * Wraps one MutableLiveData, created per instance and never reassigned.
 */
package app.glide;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelHolder {
    public final MutableLiveData state = new MutableLiveData();
}

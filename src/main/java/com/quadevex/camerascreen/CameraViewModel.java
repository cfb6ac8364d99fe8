/*
 * Keeps three pieces of screen state in LiveData so observers see each change: an ImageModel, a
 * Uri and an ImageCropScreenFrag.OnFragment callback. Each set method rejects null through
 * Intrinsics.checkNotNullParameter, which throws, while clearData writes null into all three. All
 * writes go through setValue, which LiveData requires on the main thread.
 */
package com.quadevex.camerascreen;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quadevex.camerascreen.models.ImageModel;

import kotlin.jvm.internal.Intrinsics;

public final class CameraViewModel extends AndroidViewModel {
    private MutableLiveData<ImageModel> model = new MutableLiveData<>();
    private MutableLiveData<Uri> uri = new MutableLiveData<>();
    private MutableLiveData<ImageCropScreenFrag.OnFragment> onFragmentListener = new MutableLiveData<>();

    public CameraViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns the mutable holder itself, so callers can observe it or write to it directly, which
     * skips the null check in setCameraModel.
     */
    public final MutableLiveData<ImageModel> getCameraModel() {
        return model;
    }

    public final void setCameraModel(ImageModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model.setValue(model);
    }

    public final MutableLiveData<Uri> getUri() {
        return uri;
    }

    public final void setUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri.setValue(uri);
    }

    /**
     * Observers of each holder then receive null and must handle it.
     */
    public final void clearData() {
        this.model.setValue(null);
        this.uri.setValue(null);
        this.onFragmentListener.setValue(null);
    }

    public final MutableLiveData<ImageCropScreenFrag.OnFragment> getOnFragmentListener() {
        return this.onFragmentListener;
    }

    public final void setOnFragmentListener(ImageCropScreenFrag.OnFragment onFragment) {
        Intrinsics.checkNotNullParameter(onFragment, "onFragment");
        this.onFragmentListener.setValue(onFragment);
    }
}

/*
 * Builds the camera screen from its view binding, shows the starting language pair, and starts a
 * native banner under the "camera_screen" name whose result shows or hides the ad card. The
 * gallery button opens the system content picker for images. A chosen uri goes into an ImageModel
 * with a default LanguageModelCamera as source and the stored target, and the crop fragment is
 * then added over ContainerGen on the back stack. fragmentLoaded lives in the companion object, so
 * every instance shares it and it changes only through setFragmentLoaded. showBottomSheet and
 * dismiss share the bottomSheet field.
 */
package com.quadevex.camerascreen

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadevex.camerascreen.databinding.ActivityCameraScreenBinding
import com.quadevex.camerascreen.databinding.CameraBottomSheetBinding
import com.quadevex.camerascreen.language.LanguageModelCamera
import com.quadevex.camerascreen.language.LanguageVerfiyCamera
import com.quadevex.camerascreen.models.ImageModel
import com.quadevex.camerascreen.utils.SharedPreferencesHelper
import com.quadevex.mainadsmodule.interfaces.CallBack

/**
 * The camera screen. Its gallery button picks an image and opens the crop screen on it, from the
 * default source language to the saved (else English) target language.
 */
class CameraScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityCameraScreenBinding
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. A cancelled pick delivers null and does nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) openCropScreen(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the inflate, because binding is lateinit and setRecent writes into its
        // views.
        setRecent()
        binding.cameraNativeBanner.setCallBack(object : CallBack {
            override fun onAdLoaded(adView: View?) {
                binding.cardCameraAdContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: String?) {
                binding.cardCameraAdContainer.visibility = View.GONE
            }
        })
        binding.cameraNativeBanner.loadAd("camera_screen", this)
        binding.galleryButton.setOnClickListener {
            // The crop screen covers this one; no second pick while it is shown.
            if (!fragmentLoaded) pickImage.launch("image/*")
        }
    }

    /**
     * Reads "toLangName" on every call, so a value saved elsewhere shows up the next time it runs.
     * With nothing stored, the name "English" is looked up.
     */
    private fun targetLanguage(): LanguageModelCamera =
        LanguageVerfiyCamera().getSingleLanguagesModel(
            this, SharedPreferencesHelper(this).getString("toLangName", "English")
        )

    private fun openCropScreen(uri: Uri) {
        val fragment = ImageCropScreenFrag.newInstance()
        fragment.setModel(ImageModel(uri.toString(), LanguageModelCamera(), targetLanguage()))
        fragment.setOnFragmentClose(object : ImageCropScreenFrag.OnFragment {
            override fun onClose() {}
        })
        // Using add instead of replace keeps this screen's views under the fragment, and
        // addToBackStack lets Back remove the fragment again.
        supportFragmentManager.beginTransaction().add(R.id.ContainerGen, fragment)
            .addToBackStack(null).commit()
    }

    /** Shows the languages the next crop screen starts with. */
    fun setRecent() {
        val source = LanguageModelCamera()
        val target = targetLanguage()
        binding.fromLangText.text = source.langName
        binding.fromFlagImage.setImageDrawable(getFlagDrawable(this, source.langFlag))
        binding.toLangText.text = target.langName
        binding.toFlagImage.setImageDrawable(getFlagDrawable(this, target.langFlag))
    }

    fun showBottomSheet() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(CameraBottomSheetBinding.inflate(layoutInflater).root)
        sheet.show()
        // Kept so that dismiss can close this sheet later.
        bottomSheet = sheet
    }

    fun dismiss() {
        bottomSheet?.dismiss()
        // Cleared so that a second dismiss call does nothing.
        bottomSheet = null
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance. It stays false until
         * setFragmentLoaded(true) is called.
         */
        private var fragmentLoaded = false

        @JvmStatic
        fun setFragmentLoaded(loaded: Boolean) {
            fragmentLoaded = loaded
        }
    }
}

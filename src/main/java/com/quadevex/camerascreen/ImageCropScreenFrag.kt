/*
 * Shows a captured image in a crop view, runs text extraction on the cropped area, and lets the
 * user change the target language before returning the text to the host activity. The caller hands
 * over the model and close listener through setModel and setOnFragmentClose; onViewCreated pushes
 * them into CameraViewModel and then binds the crop view, the language labels and both buttons
 * from the model the view model emits. A translate tap passes the cropped bitmap to ImageUtils,
 * whose listener either finishes the activity with an ImageResultModel or re-enables the button. A
 * language selection result changes the view model's target language in place and refreshes the
 * labels. The host must be CameraScreenActivity, which several calls cast to.
 */
package com.quadevex.camerascreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.quadevex.camerascreen.databinding.FragmentImageCropScreenBinding
import com.quadevex.camerascreen.language.LanguageVerfiyCamera
import com.quadevex.camerascreen.models.ImageModel
import com.quadevex.camerascreen.models.ImageResultModel
import com.quadevex.camerascreen.utils.ImageUtils
import com.quadevex.camerascreen.utils.SharedPreferencesHelper
import com.quadevex.camerascreen.utils.isInternetConnected
import com.quadevex.languageselection.LanguageSelection

class ImageCropScreenFrag : Fragment() {
    lateinit var binding: FragmentImageCropScreenBinding
    private lateinit var viewModel: CameraViewModel

    private lateinit var model: ImageModel
    private lateinit var onfragment: OnFragment
    val imageUtils = ImageUtils.newInstance()
    var cameraScreenActivity: CameraScreenActivity? = null

    /**
     * Rotates about the origin by angle degrees with filtering on; createBitmap fits the output to
     * the rotated bounds, so a 90 degree turn of a 400x300 bitmap gives 300x400.
     */
    fun RotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Has effect only if called, together with setOnFragmentClose, before onViewCreated, where
     * both values are pushed into the view model.
     */
    internal fun setModel(model: ImageModel) {
        this.model = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageCropScreenBinding.inflate(layoutInflater, container, false)
        // Scoped to this fragment, so the model and listener stored in it outlive a configuration
        // change while this fragment's own lateinit fields come back unset.
        viewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag that the cameraModel observer sets once an image is bound.
        CameraScreenActivity.setFragmentLoaded(false)
    }

    override fun onDetach() {
        super.onDetach()
        // Observed with the activity as lifecycle owner, so onClose runs when the listener value
        // is delivered even though this fragment has detached; it runs once, then stops observing.
        val owner = requireActivity()
        viewModel.onFragmentListener.observe(owner) { onFragment ->
            viewModel.onFragmentListener.removeObservers(owner)
            CameraScreenActivity.setFragmentLoaded(false)
            (activity as CameraScreenActivity).setRecent()
            onFragment.onClose()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is any other activity.
        cameraScreenActivity = activity as CameraScreenActivity
        if (isAdded) {
            // After recreation neither field is set, so this is skipped and the view model's kept
            // values are used instead.
            if (::model.isInitialized && ::onfragment.isInitialized) {
                viewModel.setCameraModel(model)
                viewModel.setOnFragmentListener(onfragment)
            }
            viewModel.cameraModel.observe(viewLifecycleOwner) { imageModel ->
                this.model = imageModel
                // Captured once per emission; may be null if the fragment has detached, which the
                // flag lookups below allow for.
                val context = context
                if (::model.isInitialized) {
                    CameraScreenActivity.setFragmentLoaded(true)
                    // Loads the image from the model's URI string into the crop view.
                    binding.ImageView.setImageUriAsync(Uri.parse(model.imageUri))
                    binding.translateButton.setOnClickListener {

                        if (!isInternetConnected(context!!)) {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }
                        try {
                            // Re-enabled by the extraction callbacks, which keeps a second
                            // extraction from starting while one is running, or at once when
                            // there is no cropped image to extract from.
                            binding.translateButton.isEnabled = false

                            cameraScreenActivity?.showBottomSheet()
                            val bitmap = binding.ImageView.getCroppedImage()
                            if (bitmap != null) {
                                // Result comes back through the listener set further down in this
                                // method, not through a return value.
                                imageUtils.getImageBitmapToTextV2(activity, bitmap)
                            } else {
                                cameraScreenActivity?.dismiss()
                                binding.translateButton.isEnabled = true
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    binding.fromLangText.text = model.sourceLanguage.langName
                    binding.fromFlagImage.setImageDrawable(
                        if (context != null) getFlagDrawable(
                            context, model.sourceLanguage.langFlag
                        ) else null
                    )
                    binding.toLangText.text = model.targetLanguage.langName
                    binding.toFlagImage.setImageDrawable(
                        if (context != null) getFlagDrawable(
                            context, model.targetLanguage.langFlag
                        ) else null
                    )

                    binding.toLangButton.setOnClickListener { view ->

                        binding.toLangButton.isEnabled = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.toLangButton.isEnabled = true
                        }, 2000)
                        try {

                            val intent =
                                Intent(context, LanguageSelection::class.java).apply {
                                    putExtra("langtype", "targetlang")
                                    putExtra("activitytype", "tocamera")
                                    // Sends the label currently shown, which may already reflect a
                                    // choice made earlier in this screen.
                                    putExtra("selectedLanguage", binding.toLangText.text.toString())
                                }
                            activityResult.launch(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Set on the same ImageUtils instance the translate button uses, and before any tap can
        // reach it, since taps come only after the view is shown.
        imageUtils.setListener(object : ImageUtils.OnTextExtractedListener {
            override fun OnTextExtracted(
                textResult: com.google.mlkit.vision.text.Text, text: String?
            ) {
                Log.d("extracted", "OnTextExtracted: $text")
                try {
                    val intent = Intent()
                    Log.d("onViewCreated", text.toString())
                    // Languages are read when the callback runs, so a target chosen after the
                    // screen opened is the one returned.
                    intent.putExtra(
                        "result", ImageResultModel(
                            text.toString(),
                            model.sourceLanguage.langName,
                            model.targetLanguage.langName,
                        )
                    )
                    try {
                        // Empty text only shows a toast; the screen still finishes below with
                        // RESULT_OK and the empty result.
                        if (text.toString().isEmpty()) {
                            Toast.makeText(context, "No Text Found", Toast.LENGTH_SHORT).show()
                        }
                        // Waits 3000 ms (ticks are ignored), then another 250 ms after dismissing
                        // the sheet, so the activity finishes about 3.25 seconds after extraction.
                        object : CountDownTimer(3000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                binding.translateButton.isEnabled = true
                                cameraScreenActivity?.dismiss()
                                binding.root.postDelayed({
                                    // Null-safe because the activity may be gone by the time the
                                    // delay ends.
                                    activity?.setResult(Activity.RESULT_OK, intent)
                                    activity?.finish()
                                }, 250)

                            }
                        }.start()
                    } catch (xe: Exception) {

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Called when extraction finds no text; the sheet is dismissed and the button
            // re-enabled only while the fragment has a context, otherwise the button stays
            // disabled.
            override fun OnTextNotFount() {
                try {
                    if (context != null) {
                        Toast.makeText(context, "Text Not Found", Toast.LENGTH_SHORT).show()
                        cameraScreenActivity?.dismiss()
                        binding.translateButton.isEnabled = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    internal val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                // Only result code 421 with data is handled; cancellation and every other code
                // leave the language unchanged.
                if (result.resultCode == 421) {
                    try {
                        val context = context
                        Handler(Looper.getMainLooper()).post {
                            val langResult = result.data?.getStringExtra("LangResult")
                            // Turns the returned language string into a model through
                            // LanguageVerfiyCamera, using the context captured before the post.
                            val singleModel = context?.let {
                                LanguageVerfiyCamera().getSingleLanguagesModel(
                                    it, langResult.toString()
                                )
                            }
                            Log.d("onLanguageChanged", singleModel!!.langName)

                            // Changes the current model's target language in place instead of
                            // posting a new value, so the observer does not rerun and the labels
                            // are set by hand below.
                            viewModel.cameraModel.value?.targetLanguage?.apply {
                                langName = singleModel.langName
                            }
                            viewModel.cameraModel.value?.targetLanguage?.apply {
                                langFlag = singleModel.langFlag
                            }
                            binding.toLangText.text = singleModel.langName
                            binding.toFlagImage.setImageDrawable(
                                getFlagDrawable(context!!, singleModel.langFlag)
                            )
                            // Stores the chosen target under the toLangName and toLangFlag keys.
                            val preferences = SharedPreferencesHelper(context)
                            preferences.saveString("toLangName", singleModel.langName)
                            preferences.saveString("toLangFlag", singleModel.langFlag)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
        }

    /**
     * Close callback, run from the one-time observer set in onDetach.
     */
    interface OnFragment {
        fun onClose()
    }

    /**
     * Must be called before the view is created, together with setModel, for the listener to reach
     * the view model.
     */
    fun setOnFragmentClose(onFragment: OnFragment) {
        this.onfragment = onFragment
    }

    companion object {
        @JvmStatic
        fun newInstance(): ImageCropScreenFrag {
            return ImageCropScreenFrag()
        }

        var uri: String = ""
    }


}

// Looks up a flag drawable by its resource name.
internal fun getFlagDrawable(context: Context, flag: String): Drawable? {
    val resId = context.resources.getIdentifier(flag, "drawable", context.packageName)
    // getIdentifier returns 0 when no drawable with that name exists in this package, in which
    // case no drawable is returned.
    return if (resId != 0) ContextCompat.getDrawable(context, resId) else null
}

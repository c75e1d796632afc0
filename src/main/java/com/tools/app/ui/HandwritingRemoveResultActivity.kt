/*
 * Shows the result of a handwriting-removal job for one Document passed in the launching intent,
 * and lets the user switch between an image and a text view of it, save the image to the gallery,
 * share it, and retry. onCreate reads the document, gets the module from ModuleFactory, wires the
 * footer buttons in initLayout, then showResult has the module load the saved result and shows the
 * image view on success. The content area holds only one of the two result layouts at a time, and
 * textMode tracks which one the toggle label refers to. Both the back button and the system back
 * go through confirmExit.
 */
package com.tools.app.ui

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bjhytc.love.plants.R
import com.google.gson.Gson
import com.tools.app.base.BaseActivity
import com.tools.app.common.FinishEvent
import com.tools.app.common.MediaSaver
import com.tools.app.common.ModelStateEvent
import com.tools.app.common.PermissionManager
import com.tools.app.common.ToastUtils
import com.tools.app.common.isSkinIII
import com.tools.app.common.isTrialAllowed
import com.tools.app.common.recordTry
import com.tools.app.common.shareFile
import com.tools.app.common.shareResult
import com.tools.app.common.startMain
import com.tools.app.db.Document
import com.tools.app.factory.ModuleFactory
import com.tools.app.factory.OcrHandwritingRemoveModule
import com.tools.app.flowbus.observe
import app.ui.binding.HandwritingRemoveResultBinding
import databinding.LayoutPicTranslateImageResultBinding
import databinding.LayoutPicTranslateTextResultBinding
import app.ui.binding.OcrTextResultFooterBinding
import dialog.ExitDialog
import java.io.File
import kotlinx.coroutines.launch

class HandwritingRemoveResultActivity : BaseActivity() {

    /**
     * onCreate reads the document back from the same "recognized_doc" key; "from_page" is not set
     * here, so fromPage stays false when launched this way.
     */
    companion object Launcher {
        fun start(context: Context, doc: Document) {
            context.startActivity(Intent(context, HandwritingRemoveResultActivity::class.java).apply {
                putExtra("recognized_doc", doc)
            })
        }
    }

    /**
     * Assigned once in onCreate; confirmExit and showResult dereference it with !!, so they rely
     * on onCreate having set it.
     */
    var document: Document? = null
        private set

    private val binding: HandwritingRemoveResultBinding by lazy {
        HandwritingRemoveResultBinding.inflate(layoutInflater)
    }
    private val footBinding: OcrTextResultFooterBinding by lazy {
        OcrTextResultFooterBinding.inflate(layoutInflater)
    }
    /**
     * Each lazy binding inflates once, so swapping views reuses the same instances and keeps their
     * state.
     */
    private val imageBinding: LayoutPicTranslateImageResultBinding by lazy {
        LayoutPicTranslateImageResultBinding.inflate(layoutInflater)
    }
    private val textBinding: LayoutPicTranslateTextResultBinding by lazy {
        LayoutPicTranslateTextResultBinding.inflate(layoutInflater)
    }

    private var fromPage: Boolean = false
    /**
     * Assigned in onCreate before initLayout wires any click handler, so every handler can use it.
     */
    private lateinit var module: OcrHandwritingRemoveModule
    /**
     * True while the image view is shown, because showResult first shows the image and
     * onToggleClick flips this flag before choosing a view.
     */
    private var textMode: Boolean = true

    private var imagePaths: ArrayList<String>? = null

    private fun showImageView() {
        // indexOfChild returns -1 only when this layout is not attached, so the other layout is
        // removed and this one added just once; later calls only rebind the module's data.
        if (binding.resultContent.indexOfChild(imageBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                imageBinding.root, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        module.bindImageResult(imageBinding)
    }

    private fun showTextView() {
        if (binding.resultContent.indexOfChild(textBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                textBinding.root, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        module.bindTextResult(textBinding)
    }

    private fun initLayout() {
        // Clears bottomLayout first so the footer is never added twice.
        binding.bottomLayout.removeAllViews()
        binding.bottomLayout.addView(
            footBinding.root, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        // translate is hidden and then shown again below, so it ends up visible, relabelled as the
        // save-image button.
        footBinding.translate.visibility = View.GONE
        footBinding.toggle.visibility = View.GONE
        footBinding.convert.visibility = View.VISIBLE
        footBinding.convert.setOnClickListener(::onToggleClick)
        footBinding.translate.visibility = View.VISIBLE
        // The label and icon are applied only when the view is a TextView; the icon goes in the
        // top slot, above the text.
        if (footBinding.translate is TextView) {
            footBinding.translate.text = "保存图片"
            footBinding.translate.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_op_split, 0, 0)
        }
        if (footBinding.translateText is TextView) {
            (footBinding.translateText as TextView).text = "保存图片"
            (footBinding.translateText as TextView).setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_op_split, 0, 0
            )
        }
        footBinding.translate.setOnClickListener(::onSaveImageClick)

        // The footer buttons are mapped as the code shows: export opens the export panel, copy
        // shares the result, save retries, word shares the image and pdf shares the text.
        footBinding.export.setOnClickListener(::onExportExpandClick)
        footBinding.copy.setOnClickListener(::onShareClick)
        footBinding.save.setOnClickListener(::onRetryClick)
        footBinding.word.setOnClickListener(::onShareImageClick)
        footBinding.pdf.setOnClickListener(::onShareTextClick)
    }

    /**
     * Example: from the initial true, the first click sets false, shows the text view and relabels
     * the button "convert to image"; a second click goes back. convertText is updated only when
     * convert itself is not a TextView.
     */
    private fun onToggleClick(view: View) {
        textMode = !textMode
        if (textMode) {
            showImageView()
            if (footBinding.convert is TextView) {
                footBinding.convert.setText(R.string.result_operation_convert_to_text)
                footBinding.convert.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_op_show_text, 0, 0
                )
            } else if (footBinding.convertText is TextView) {
                footBinding.convertText.setText(R.string.result_operation_convert_to_text)
                footBinding.convertText.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_op_show_text, 0, 0
                )
            }
        } else {
            showTextView()
            if (footBinding.convert is TextView) {
                footBinding.convert.setText(R.string.result_operation_convert_to_image)
                footBinding.convert.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_op_show_image, 0, 0
                )
            } else if (footBinding.convertText is TextView) {
                footBinding.convertText.setText(R.string.result_operation_convert_to_image)
                footBinding.convertText.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_op_show_image, 0, 0
                )
            }
        }
    }

    private fun onExportExpandClick(view: View) {
        // Toggles the export panel; the arrow icon changes only under skin III and when export is
        // a TextView.
        if (footBinding.exportExpand.visibility == View.VISIBLE) {
            footBinding.exportExpand.visibility = View.GONE
            if (footBinding.export is TextView && isSkinIII()) {
                (footBinding.export as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_export_down, 0
                )
            }
        } else {
            footBinding.exportExpand.visibility = View.VISIBLE
            if (footBinding.export is TextView && isSkinIII()) {
                (footBinding.export as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_export_up, 0
                )
            }
        }
    }

    private fun onShareClick(view: View) {
        val path = module.getResultPath()
        shareResult(this, path, type = module.getResultType())
    }

    private fun onShareImageClick(view: View) {
        // The loading indicator is hidden only inside the callback. The coroutine runs in
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        showLoading("")
        lifecycleScope.launch {
            module.prepareImageShare(object : OcrHandwritingRemoveModule.PathCallback {
                override fun onPathReady(path: String) {
                    hideLoading()
                    shareFile(this@HandwritingRemoveResultActivity, File(path))
                }
            })
        }
    }

    private fun onShareTextClick(view: View) {
        showLoading("")
        lifecycleScope.launch {
            module.prepareTextShare(object : OcrHandwritingRemoveModule.PathCallback {
                override fun onPathReady(path: String) {
                    hideLoading()
                    shareFile(this@HandwritingRemoveResultActivity, File(path))
                }
            })
        }
    }

    /**
     * Goes to the main screen with "OCR" and then closes this activity.
     */
    private fun onExitConfirmClick(view: View) {
        startMain("OCR")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Analytics.log("pzfy")

        fromPage = intent.getBooleanExtra("from_page", false)

        document = intent.getSerializableExtra("recognized_doc") as Document
        // The cast throws ClassCastException if the factory returns another module type for
        // "hwremove".
        module = ModuleFactory.create(this, "hwremove") as OcrHandwritingRemoveModule

        binding.backButton.setOnClickListener(::onBackClick)

        val doc  = document ?: run {
            // Returns from onCreate after finish so nothing below runs without a document.
            finish()
            return
        }
        
        // A trial is recorded only when its type allows trials and the document has an empty path.
        if (isTrialAllowed(doc.type)) {
            if (TextUtils.isEmpty(doc.path)) {
                recordTry(doc.type)
            }
        }

        module.setTitle(doc.title)
        binding.editTitle.text = doc.title
        
        imagePaths = doc.imageArrayList()

        // initLayout must run before showResult so the footer exists when the result is shown.
        initLayout()

        showResult()

        observe(FinishEvent) {
            finish()
        }
        
        // Whenever the model state changes and the module has no ready result, saving is disabled.
        observe(ModelStateEvent) {
            if (!module.isResultReady()) {
                module.setSaveEnabled(false)
            }
        }
    }

    fun confirmExit() {
        // Asks for confirmation only when the document has an empty path; otherwise the activity
        // closes at once. Cancel just dismisses the dialog.
        if (TextUtils.isEmpty(document!!.path)) {
            val dialog = ExitDialog(this)
            dialog.setMessage(getString(R.string.recognition_result_exit_tips))
            dialog.setPositive(getString(R.string.common_confirm), ::onExitConfirmClick)
            dialog.setNegative(getString(R.string.common_cancel))
            dialog.show()
        } else {
            finish()
        }
    }


    /**
     * Returns a color resource id, not a color value.
     */
    override fun getBackgroundColor(): Int {
        return R.color.home_page_bg_color
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun shouldAdjustForInsets(): Boolean {
        return false
    }

    private fun showResult() {
        // The module loads the given document and reports through onResultReady: on success the
        // image view is shown, on failure an error toast.
        module.setSavedResult(document!!) {
            onResultReady { success ->
                if (success) showImageView() else showRecogErrorToast()
            }
        }
    }

    private fun onSaveImageClick(view: View) {
        // Runs only after PermissionManager grants access; it returns without a message when there
        // is no document or the parsed content has no path.
        PermissionManager.request(this) {
            val doc = document ?: return@request
            val content = Gson().fromJson(
                doc.content,
                OcrHandwritingRemoveModule.Content::class.java
            )
            val imagePath = content.path ?: return@request
            
            // Example: with time 1234 ms the name is app_name + "-HandwritingRemove-1234.jpg", so
            // repeated saves get distinct names.
            val name = getString(com.mobile.auth.R.string.app_name) + "-HandwritingRemove-" + System.currentTimeMillis() + ".jpg"
            val savedUri = MediaSaver.saveImage(
                File(imagePath),
                this@HandwritingRemoveResultActivity,
                name,
                null
            )
            // A success toast appears only when MediaSaver returns a URI; a null URI shows
            // nothing.
            if (savedUri != null) {
                ToastUtils.show(R.string.save_success)
            }
        }
    }

    private fun onRetryClick(view: View) {
        module.retry()
    }

    private fun onBackClick(view: View) {
        confirmExit()
    }


    /**
     * The system back press takes the same confirmation path as the on-screen back button.
     */
    override fun onBackPressed() {
        confirmExit()
    }


    private fun showRecogErrorToast() {
        ToastUtils.show(R.string.recog_error_toast_common)
    }
}

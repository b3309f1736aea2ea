/*
 * A dialog anchored to the bottom of the screen creates a new ring list in two steps. The first
 * step takes a name typed into a field with a character counter. The second step lets the user
 * change the name and description through EditRingListDialog and pick a cover image, then sends
 * everything to ServerApi. One RingListDetails instance, created in onViewCreated, is shared by
 * all click handlers and filled in field by field before it is submitted. Picking a cover first
 * checks storage permissions, then copies the chosen image into app storage, and the host hears
 * the outcome through TipListener.
 */
package com.evravan.mfctyy.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment

import com.evravan.mfctyy.bean.RingListDetails
import com.evravan.mfctyy.databinding.DialogAddRingListBinding
import com.evravan.mfctyy.net.ServerApi
import com.evravan.mfctyy.net.interceptors.OnResponseListener
import com.evravan.mfctyy.utils.GlideEngine
import com.evravan.mfctyy.utils.ImageUtils
import com.evravan.mfctyy.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.io.FileOutputStream

/**
 * 创建新铃单
 */
class AddRingListDialogKt : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAddRingListBinding
    /**
     * Optional host callbacks: clickSure fires only after the server reports success, and
     * clickCancel only from the cancel button.
     */
    var tipListener: TipListener? = null
    /**
     * Null until onViewCreated; the !! uses in the click handlers depend on init attaching those
     * handlers only after this is set.
     */
    private var ringListDetails: RingListDetails? = null
    /**
     * The same engine instance is handed to the picker on every tap of the cover row.
     */
    val glideEngine = GlideEngine()

    interface TipListener {
        fun clickCancel()
        fun clickSure()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddRingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is only available once the dialog exists, so the full-width,
        // bottom-anchored layout and transparent background are applied here rather than when the
        // view is inflated.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Needed because init reaches checkSelfPermission on Context, which requires API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets fresh details, so values from an earlier view instance are not
        // carried over.
        ringListDetails = RingListDetails()
        init()
    }


    /**
     * 检查文件读取权限
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkFilePermission(): Boolean {
        // Both read and write must be granted; if either is missing, the prompt is shown and false
        // stops the caller.
        return if (requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            // The prompt only requests permissions when confirmed, and the result goes to the
            // activity under request code 100, so nothing here resumes picking; the user taps the
            // cover again.
            val permissionCheckDialog = PermissionCheckDialog()
            permissionCheckDialog.content = "获取文件读取权限将用于读取、写入文件数据,请同意授权"
            permissionCheckDialog.onClick = object : PermissionCheckDialog.OnClickListener {
                override fun onCommitClicked() {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                }
            }
            permissionCheckDialog.show(parentFragmentManager, "dialog")
            false
        }
    }

    /**
     * Success toasts, calls clickSure and dismisses; an error toasts its message and dismisses.
     */
    private fun createNewRingList() {
        // Sends the object as it stands, so fields no handler has set keep whatever
        // RingListDetails starts with.
        ServerApi.createRingList(ringListDetails, object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                ToastUtil.showToast(requireContext(), "新建铃单成功！")
                tipListener?.clickSure()
                dismiss()
            }

            override fun onError(code: String?, message: String?, data: String?) {
                ToastUtil.showToast(requireContext(), message ?: "新建铃单失败！")
                dismiss()
            }

        })
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun init() {
        // For example, typing "Morning" shows "7/12"; the 12 only appears in the label, and this
        // watcher does not cut the text.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                    binding.tvCount.text = "0/12"
                } else {
                    binding.tvCount.text = "${binding.etContent.text.toString().length}/12"
                }
            }
        })
        /**
         * 上传封面
         */
        binding.rlCover.setOnClickListener {
            if (!checkFilePermission()) {
                return@setOnClickListener
            }
            // Opens the gallery for a single image, in a three-column grid with preview and no
            // camera tile.
            PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(glideEngine)
                .setImageSpanCount(3)
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty result leaves the current cover and photoUrl unchanged.
                        if (result != null && result.isNotEmpty()) {
                            val localMedia = result[0]
                            val path: String
                            // isCompressed alone already selects compressPath, so the
                            // cropped-and-compressed case never reaches a separate branch.
                            if (localMedia.isCut && !localMedia.isCompressed) {
                                // 裁剪过
                                path = localMedia.cutPath
                            } else if (localMedia.isCompressed || (localMedia.isCut && localMedia.isCompressed)) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = localMedia.compressPath
                            } else {
                                // 原图
                                path = localMedia.path
                            }
                            // Every pick writes a new timestamped copy into filesDir. The copy's
                            // path is displayed and kept as the list's cover; older copies stay on
                            // disk.
                            val filePath = saveImageToInternalStorage(path)
                            if (filePath != null) {
                                // Shows the saved copy rather than the picker's path, so the
                                // preview matches what photoUrl will hold.
                                ImageUtils.loadRoundVideo(requireContext(), 11, filePath, binding.imgCover)
                                ringListDetails!!.photoUrl = filePath
                            } else {
                                ToastUtil.showToast(requireContext(), "图片保存失败")
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
        /**
         * 修改名称
         */
        binding.rlUpdateName.setOnClickListener {
            // Pre-filled with the name saved in step one; confirming updates both the label and
            // the details.
            EditRingListDialog(requireContext(), "名称",  ringListDetails!!.ringtoneName , object : EditRingListDialog.TipListener {
                override fun clickSure(content: String) {
                    binding.tvName.text = content
                    ringListDetails!!.ringtoneName = content
                }

                override fun clickCancel() {
                }
            })
        }
        /**
         * 修改描述
         */
        binding.rlUpdateDesc.setOnClickListener {
            // Always opens with an empty string, whatever description is currently set.
            EditRingListDialog(requireContext(), "描述", "", object : EditRingListDialog.TipListener {
                override fun clickSure(content: String) {
                    binding.tvDesc.text = content
                    ringListDetails!!.description = content
                }

                override fun clickCancel() {
                }
            })
        }
        /**
         * 提交铃单名称
         */
        binding.tvSure.setOnClickListener {
            // isEmpty checks only length, so text made only of spaces passes and becomes the name.
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                ToastUtil.showToast(requireContext(), "请输入铃单名称")
                return@setOnClickListener
            }
            ringListDetails!!.ringtoneName = binding.etContent.text.toString()
            binding.tvName.text = binding.etContent.text.toString()
            // Swapping visibility moves to step two; no handler here shows step one again.
            binding.llStepOne.visibility = View.GONE
            binding.llStepTwo.visibility = View.VISIBLE
        }
        /**
         * 完成创建铃单
         */
        binding.tvComplete.setOnClickListener {
            // No local checks on cover or description; the request carries whatever fields are set
            // at this moment.
            createNewRingList()
        }
        // The host is told first, then the dialog closes.
        binding.tvCancel.setOnClickListener {
             tipListener?.clickCancel()
             dismiss()
        }
    }

    // 将图片保存到内部存储并返回路径的方法
    fun saveImageToInternalStorage(uri: String): String? {
        // Any exception while parsing, opening or copying is logged and becomes null, which the
        // caller turns into the save-failure toast.
        return try {
            val imageUri = Uri.parse(uri)
            val inputStream = requireActivity().contentResolver.openInputStream(imageUri)
            if (inputStream == null) {
                Log.e("SaveImageError", "InputStream is null for URI: $uri String")
                return null
            }

            // 获取内部存储路径，创建目标文件
            val imageFile = File(requireActivity().filesDir, "saved_image_${System.currentTimeMillis()}.jpg")
            // Both streams are closed by use even if copyTo throws part way through.
            inputStream.use { input ->
                FileOutputStream(imageFile).use { output ->
                    input.copyTo(output)
                }
            }
            imageFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e("SaveImageError", it) }
            null
        }
    }

}

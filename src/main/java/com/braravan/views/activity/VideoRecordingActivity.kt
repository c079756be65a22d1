/*
 * Records a full-screen video with the device camera, lets the user pause, resume, stop, discard
 * or save it, and returns the saved file's path to the caller. onCreate picks a camera id, and
 * surfaceCreated opens that camera once the preview surface exists. The capture button runs
 * MediaPrepareTask, which unlocks the camera, configures and starts a MediaRecorder, then starts
 * the on-screen timers. Stopping releases the recorder and relocks the camera, leaving the take in
 * mOutputFile. Saving hands that file to PreviewAndUploadActivity, and its OK result is passed
 * back up. A ringing phone stops recording and blocks capture.
 */
package com.braravan.views.activity

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer.OnChronometerTickListener
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.braravan.R
import com.braravan.common.AppConstant
import com.braravan.databinding.ActivityVideoRecordingBinding
import com.braravan.util.CameraHelper
import com.example.tripdetails.helper.CRLog

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class VideoRecordingActivity : AppCompatActivity(), View.OnClickListener, SurfaceHolder.Callback {
    /**
     * True while cameraId points at a front-facing camera; chooseCamera reads it to decide which
     * way to switch.
     */
    private var cameraFront = false
    /**
     * Set in the background task once the recorder has started, and cleared by stopRecording and
     * backToInitialState; startRecording uses it to toggle between start and stop.
     */
    private var isRecording = false
    /**
     * Decides whether the play/pause button pauses or resumes. It only flips back to false when a
     * resume actually runs, which requires API level N or higher.
     */
    private var isPauseRecording = false
    var mediaRecorder: MediaRecorder? = null
    var surfaceHolder: SurfaceHolder? = null
    var videoView: VideoView? = null
    var progressBar: ProgressDialog? = null
    private var videoFileName: String? = null
    private var videoFileUrlName: String? = null
    /**
     * The file the current take is written to. It is created in prepareMediaRecorder, deleted on
     * discard, and its path is sent on save.
     */
    private var mOutputFile: File? = null
    private var flashLightStatus = false
    private var hasCameraFlash = false
    /**
     * Last elapsed milliseconds computed by updateTimer, from which the minutes and seconds fields
     * are derived.
     */
    private var time = 0L
    var mediaController: MediaController? = null
    private var assessmentId = 0
    /**
     * Index of the selected camera, or -1 when the last search found none; surfaceCreated and
     * setCameraRotation both use it.
     */
    var cameraId = -1
    /**
     * Guards myStartPreview and myStopPreview so each only acts when the preview is in the
     * opposite state. surfaceCreated starts a preview without setting it.
     */
    private var previewIsRunning = false
    /**
     * Elapsed-realtime origin for the text timer. On resume it is moved forward by the paused
     * span, so the displayed time excludes pauses.
     */
    private var mStartTime = 0L
    private var minutes = 0
    private var seconds = 0
    private var mCamera: Camera? = null
    /**
     * Recording orientation in degrees, computed in setCameraRotation and passed to
     * setOrientationHint when the recorder is prepared.
     */
    private var rotate = 0
    private val mHandler = Handler()
    /**
     * Milliseconds already recorded when a pause happened, used on resume to shift the chronometer
     * base and mStartTime.
     */
    private var currentTime: Long = 0
    /**
     * Set while the phone is ringing; capture and camera switching check it and refuse with a
     * toast.
     */
    private var isPhoneCall = false
    private lateinit var binding: ActivityVideoRecordingBinding
    private var documentNameList: ArrayList<String?> = ArrayList()
    private var contentName: String? = ""
    /**
     * Reposts itself every 10 ms on the main-thread handler, so the text timer keeps refreshing
     * until removeCallbacks runs in pause or stop.
     */
    private val mTickExecutor: Runnable = object : Runnable {
        override fun run() {
            updateTimer()
            mHandler.postDelayed(this, 10)
        }
    }
    var phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String){
            when (state) {
                // Ringing stops any recording in progress and blocks new ones until the state
                // changes.
                TelephonyManager.CALL_STATE_RINGING -> {isPhoneCall = true
                    //incoming call
                    if (isRecording) {
                        stopRecording()
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    isPhoneCall = false
                }
                // Off-hook clears the flag, so once a call is answered or placed, recording is
                // allowed again.
                TelephonyManager.CALL_STATE_OFFHOOK -> {isPhoneCall = false
                    //Outgoing Call
                }
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen plus keep-screen-on keeps the display awake for the length of a take.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_recording)
        hasCameraFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        binding.lifecycleOwner = this
        // Intent values are read before the views are wired, so assessmentId and the document list
        // are ready for the save action.
        getIntentValues()
        initView()
        // If permission is missing, onRequestPermissionsResult calls initializeCamera later once
        // every permission is granted.
        if (areCameraPermissionGranted()) {
            initializeCamera()
        } else {
            requestCameraPermissions()
        }
        // Register the PhoneStateListener to detect calls
        val telephonyManager: TelephonyManager? =
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
        // The listener is removed again in onDestroy with LISTEN_NONE.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }
    private fun initView() {
        binding.imgStart.setOnClickListener(this)
        binding.imgResume.setOnClickListener(this)
        binding.imgSaveRecord.setOnClickListener(this)
        binding.imgFlashLight.setOnClickListener(this)
        binding.imgPlayPause.setOnClickListener(this)
        binding.imgDiscardRecord.setOnClickListener(this)
        // Switching is refused during a ringing call and ignored while recording. It releases the
        // current camera before chooseCamera opens the other one.
        binding.imgSwitchCamera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isPhoneCall) {
                    if (areCameraPermissionGranted()) {
                        if (!isRecording) {
                            if (Camera.getNumberOfCameras() > 1) {
                                releaseCamera()
                                chooseCamera()
                            } else {
                                Toast.makeText(
                                    this@VideoRecordingActivity,
                                    "Sorry, your phone has only one camera!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        requestCameraPermissions()
                    }
                } else {
                    Toast.makeText(
                        this@VideoRecordingActivity,
                        ("Video recording is not allowed while call in progress"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        // Registering this activity as the holder callback is what triggers surfaceCreated, which
        // opens the camera chosen by cameraId.
        surfaceHolder = binding.surfaceView!!.holder
        surfaceHolder!!.addCallback(this)
        binding.chmVideoDuration.onChronometerTickListener =
            OnChronometerTickListener { chronometer ->
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The base is moved back by the paused span on resume, so this counts recorded
                // time only. For example, base 100000 at elapsed 160000 gives 60000 ms.
                val timeElapsed = (elapsedRealtime - chronometer.base).toInt()
                val mnts = TimeUnit.MILLISECONDS.toMinutes(timeElapsed.toLong())
                // scon is the total number of seconds, not seconds within the minute, so 601 means
                // ten minutes and one second.
                val scon = TimeUnit.MILLISECONDS.toSeconds(timeElapsed.toLong())
                // Stop once the recording passes ten minutes
                if (scon == 601L) {
                    // Stops the recorder and then shows the limit dialog.
                    stopRecording()
                    showAlert()
                }
            }
    }
    private fun initializeCamera() {
        // Only selects an id when no camera is open. The camera itself is opened later in
        // surfaceCreated.
        if (mCamera == null) {
            if (findFrontFacingCamera() < 0) {
                Toast.makeText(
                    this@VideoRecordingActivity,
                    "No front facing camera found.",
                    Toast.LENGTH_LONG
                ).show()
                // Without a front camera there is nothing to switch to, so the switch button is
                // hidden and the back camera is used.
                binding.imgSwitchCamera.visibility = View.GONE
                findBackFacingCamera()
            } else {
                findFrontFacingCamera()
            }
        }
    }

    // Find front facing camera
    private fun findFrontFacingCamera(): Int {
        // Reset first so a miss returns -1. On a miss cameraFront keeps its previous value, and
        // the first front camera by index wins.
        cameraId = -1
        // Search for the front facing camera
        val numberOfCameras = Camera.getNumberOfCameras()
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i
                cameraFront = true
                break
            }
        }
        return cameraId
    }

    private fun findBackFacingCamera(): Int {
        // Same search as the front-camera one but for the back; a hit also clears cameraFront.
        cameraId = -1
        // Search for the back facing camera
        // get the number of cameras
        val numberOfCameras = Camera.getNumberOfCameras()
        // for every camera check
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i
                cameraFront = false
                break
            }
        }
        return cameraId
    }

    private fun getIntentValues() {
        val bundle = intent.extras
        if (bundle != null) {
            assessmentId = bundle.getInt("assessment_id")
            // When extras are present, document_list must be among them; a missing list throws
            // here.
            documentNameList = bundle.getStringArrayList("document_list")!!
            // toString on a missing string gives the text "null", so contentName is never null
            // after this line.
            contentName = bundle.getString("content_name").toString()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        CRLog.info("Surface_ ", " surfaceChanged ")
        // Runs on every size or format change, but myStartPreview only starts the preview when it
        // is not already marked running.
        myStartPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        CRLog.info("Surface_ ", " surfaceDestroyed ")
        myStopPreview()
    }
    override fun surfaceCreated(holder: SurfaceHolder) {
        CRLog.info("Surface_ ", " surfaceCreated ")
        try {
            // Uses whatever id initializeCamera or chooseCamera left. Any failure here is only
            // printed, which leaves mCamera unopened or without a preview.
            mCamera = Camera.open(cameraId)
            // Computes the preview orientation and the rotate value used later by the recorder,
            // before the preview starts.
            setCameraRotation()
            mCamera?.let {
                val parameters = it.parameters
                it.parameters = parameters
                it.setPreviewDisplay(holder)
                it.startPreview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun myStartPreview() {
        if (!previewIsRunning) {
            mCamera?.let {
                it.startPreview()
                previewIsRunning = true
            }

        }
    }

    /**
     * Called when the surface is destroyed, for example when onPause hides the SurfaceView.
     */
    fun myStopPreview() {
        if (previewIsRunning) {
            mCamera?.let {
                it.stopPreview()
                previewIsRunning = false
            }
        }
    }

    private fun areCameraPermissionGranted(): Boolean {
        // True only if none of the required permissions is denied.
        return !requiredPermissions.any {
            ActivityCompat.checkSelfPermission(this, it
            ) != PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(
            this,
            requiredPermissions,
            AppConstant.MEDIA_RECORDER_REQUEST
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (AppConstant.MEDIA_RECORDER_REQUEST == requestCode) {
            //Check if all the permissions are granted or not
            val allPermissionsGranted = !grantResults.any { it != PackageManager.PERMISSION_GRANTED }
            if (allPermissionsGranted) {
                //If granted then proceed
                initializeCamera()
            } else {
                //Show toast message
                Toast.makeText(
                    applicationContext, getString(R.string.need_camera_permissions),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /** Tells the user that the recording stopped at the ten-minute cap. */
    private fun showAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.recording_limit_reached))
        // Closing the dialog has no other effect; the recording is already stopped and can be
        // saved or discarded.
        builder.setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface?, _: Int -> dialog?.dismiss() }
        builder.show()
    }

    fun onCaptureClick(view: View?) {
        // The call check comes first, so a ringing phone blocks recording even when permissions
        // are granted.
        if (!isPhoneCall) {
            if (areCameraPermissionGranted()) {
                startRecording()
            } else {
                requestCameraPermissions()
            }
        } else {
            Toast.makeText(
                this,
                ("Video recording is not allowed while call in progress"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_start -> {
                onCaptureClick(view)
            }
            R.id.img_save_record -> {
                val intent = Intent(this@VideoRecordingActivity, PreviewAndUploadActivity::class.java)
                // The save button is only shown after stopRecording, when mOutputFile holds the
                // finished take; without one this line throws.
                intent.putExtra("file_path", mOutputFile!!.path)
                intent.putExtra("assessment_id", assessmentId)
                intent.putExtra("content_name", contentName)
                intent.putStringArrayListExtra("document_list", documentNameList)
                // The result comes back in onActivityResult under VIDEO_UPLOADING_REQUEST_CODE.
                startActivityForResult(intent, AppConstant.VIDEO_UPLOADING_REQUEST_CODE)
            }
            R.id.img_discard_record -> {
                discardRecording()
            }
            R.id.img_resume -> {
                onResumeRecording()
            }
            R.id.img_flash_light -> {
                if (flashLightStatus) flashLightOff() else flashLightOn()
            }
            R.id.img_play_pause -> {
                // On devices below API level N, pause only swaps the icon and stops the text
                // timer. Resume then does nothing, so the flag stays set.
                if (isPauseRecording) onResumeRecording() else onPauseRecording()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Any take in progress is finalized before the camera goes away, because the recorder
        // still holds the camera until it is released.
        if (isRecording ) {
            stopRecording()
        }
        releaseCamera()
        // Hiding the SurfaceView lets its surface be destroyed. Showing it again in onResume leads
        // to surfaceCreated, which reopens the camera by cameraId.
        binding.surfaceView!!.visibility = View.GONE
    }

    override fun onResume() {
        binding.surfaceView!!.visibility = View.VISIBLE
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        val telephonyManager: TelephonyManager? =
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    private fun releaseMediaRecorder() {
        // The recorder must be reset and released before the camera is relocked, because
        // prepareMediaRecorder unlocked the camera for the recorder's use. This needs mCamera to
        // still be open.
        mediaRecorder?.apply {
            reset()   // clear recorder configuration
            release() // release the recorder object
            mediaRecorder = null
            mCamera!!.lock()   // lock camera for later use
        }
    }

    private fun releaseCamera() {
        mCamera?.apply {
            // Also stops the chronometer. Afterwards mCamera is null until surfaceCreated or
            // chooseCamera opens one.
            release()        // release the camera for other applications
            binding.chmVideoDuration.stop()
            mCamera = null
        }
    }

    private fun prepareMediaRecorder(): Boolean {
            mediaRecorder = MediaRecorder()
        // The camera must be unlocked before MediaRecorder.setCamera can use it;
        // releaseMediaRecorder locks it again.
        mCamera!!.unlock()
        mediaRecorder?.apply {
            setCamera(mCamera)
            // Sources must be set before setProfile, which applies the profile's format, encoders
            // and size.
            setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            setVideoSource(MediaRecorder.VideoSource.CAMERA)
            setOrientationHint(rotate)
            // Prefers the CIF profile and falls back to QVGA when the device lacks it.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF))  {
                setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_CIF))
            } else {
                setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA))
            }

            // The output goes into an assessement folder under the app's documents directory on
            // external storage; a null result aborts preparation.
            mOutputFile = CameraHelper.getOutputMediaFile(
                CameraHelper.MEDIA_TYPE_VIDEO, getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.absolutePath + File.separator + "assessement"
            )
            if (mOutputFile == null) {
                // Returns without releasing the new recorder. The caller's false branch in
                // doInBackground releases it and relocks the camera.
                return false
            }
            setOutputFile(mOutputFile!!.path)
            try {
                // A failed prepare releases the recorder at once and reports false, so no started
                // recorder is left behind.
                prepare()
            } catch (e: IllegalStateException) {
                releaseMediaRecorder()
                return false
            } catch (e: IOException) {
                releaseMediaRecorder()
                return false
            }
        }
        return true
    }

    private fun backToInitialState() {
        // Returns the controls to the pre-recording layout: start button visible, save, discard
        // and pause hidden, switch button shown again.
        binding.imgStart.visibility = View.VISIBLE
        binding.imgStart.setImageResource(R.drawable.red_rounded_transparent)
        binding.imgDiscardRecord.visibility = View.GONE
        binding.imgPlayPause.visibility = View.GONE
        binding.imgSaveRecord.visibility = View.GONE
        binding.llVideoContainer.visibility = View.INVISIBLE
        binding.imgSwitchCamera.visibility = View.VISIBLE
        isRecording = false
        mStartTime = 0
    }

    private fun stopRecording() {
        binding.imgStart.visibility = View.VISIBLE
        binding.imgStart.setImageResource(R.drawable.red_rounded_transparent)
        binding.imgStart.visibility = View.GONE
        // After stopping, only discard and save are offered; the switch button stays hidden until
        // the take is saved or discarded.
        binding.imgDiscardRecord.visibility = View.VISIBLE
        binding.imgPlayPause.visibility = View.GONE
        binding.imgSaveRecord.visibility = View.VISIBLE
        binding.llVideoContainer.visibility = View.INVISIBLE
        binding.imgSwitchCamera.visibility = View.GONE

        isRecording = false
        mStartTime = 0
        // The text timer and chronometer are halted before the recorder is released, so the
        // displayed time freezes at the final length.
        mHandler.removeCallbacks(mTickExecutor)
        binding.chmVideoDuration.stop()
        releaseMediaRecorder()
    }

    private fun discardRecording() {
        // Deletes the take if there is one, then resets the controls. The camera stays open, so a
        // new take can start immediately.
        mOutputFile?.delete()
        backToInitialState()
    }

    private fun onPauseRecording() {
        isPauseRecording = true
        binding.imgPlayPause.setImageResource(R.drawable.exo_controls_play)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaRecorder!!.pause()
                // Saves the recorded span so far. For example, a base of 100000 and a pause at
                // 145000 store 45000 ms.
                currentTime = SystemClock.elapsedRealtime() - binding.chmVideoDuration.base
                binding.chmVideoDuration.stop()
            }
        } catch (ex: RuntimeException) {
            // If the recorder rejects the pause, the take file is deleted. The flag and icon
            // already show paused.
            mOutputFile!!.delete()
        }
        mHandler.removeCallbacks(mTickExecutor)
    }

    private fun onResumeRecording() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaRecorder!!.resume()
                // Continuing the example, resuming at 200000 sets the base to 155000, so the
                // chronometer resumes from 45 s.
                binding.chmVideoDuration.base = SystemClock.elapsedRealtime() - currentTime
                binding.chmVideoDuration.start()
                // The text timer is shifted the same way, so updateTimer also continues from the
                // paused span.
                mStartTime = SystemClock.elapsedRealtime() - currentTime
                // Removing first keeps only one tick loop running, even if resume is pressed
                // twice.
                mHandler.removeCallbacks(mTickExecutor)
                mHandler.post(mTickExecutor)
                isPauseRecording = false
                binding.imgPlayPause.setImageResource(R.drawable.exo_controls_pause)
                binding.imgResume.visibility = View.GONE
                binding.imgStart.visibility = View.VISIBLE
                binding.imgDiscardRecord.visibility = View.GONE
                binding.imgSaveRecord.visibility = View.GONE
            }
        } catch (ex: RuntimeException) {
        }
    }

    fun setCameraDisplayOrientation(activity: Activity, cameraId: Int, camera: Camera) {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val windowManager = activity.windowManager
        val rotation = windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the angle is added and then inverted. For example,
            // sensor 270 with display 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else {  // back-facing
            // Back cameras subtract the display angle. For example, sensor 90 with display 90
            // gives (90-90+360)%360 = 0.
            result = (info.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }

    // Method to start or stop recording
    private fun startRecording() {
        // The same button both starts and stops, depending on isRecording.
        if (isRecording) {
            stopRecording()
        } else {
            val task: MediaPrepareTask? = MediaPrepareTask()
            task?.execute(null, null, null)
        }
    }

    // Prepares and starts the recorder off the main thread, then updates the UI.
    inner class MediaPrepareTask : AsyncTask<Void?, Void?, Boolean>() {
        /**
         * The three steps run in order: onPreExecute on the main thread (empty here),
         * doInBackground on a worker, then onPostExecute back on the main thread.
         */
        override fun onPreExecute() {
        }
        override fun doInBackground(vararg params: Void?): Boolean {
            return if (prepareMediaRecorder()) {
                // Started on the worker thread right after a successful prepare; isRecording is
                // set from this thread.
                mediaRecorder!!.start()
                isRecording = true
                true
            } else {
                releaseMediaRecorder()
                false
            }
        }
        override fun onPostExecute(result: Boolean) {
            if (!result) {
               // Any setup failure closes the activity rather than staying on a camera that cannot
               // record.
               finish()
               return
            }
            binding.chmVideoDuration.base = SystemClock.elapsedRealtime()
            binding.chmVideoDuration.start()
            // The base was just set to now, so this is about 0 and a pause right away stores
            // almost nothing.
            currentTime = SystemClock.elapsedRealtime() - binding.chmVideoDuration.base
            mStartTime = SystemClock.elapsedRealtime()
            // The first tick comes after 100 ms; each later one reposts every 10 ms.
            mHandler.postDelayed(mTickExecutor, 100)
            binding.imgStart.setImageResource(R.drawable.baseline_stop_white_48dp)
            // MediaRecorder pause and resume exist from API level N, so the pause button is only
            // shown there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              binding.imgPlayPause.visibility = View.VISIBLE
            } else {
               binding.imgPlayPause.visibility = View.GONE
            }
            isPauseRecording = false
            binding.imgPlayPause.setImageResource(R.drawable.exo_controls_pause)
            binding.llVideoContainer.visibility = View.VISIBLE
            binding.imgSwitchCamera.visibility = View.GONE
            binding.imgSaveRecord.visibility = View.GONE
        }
    }

    fun refreshCamera(camera: Camera) {
        // Without a surface there is nothing to preview on, so the camera is left unconfigured.
        if (surfaceHolder!!.surface == null) {
            // preview surface does not exist
            return
        }
        // stop preview before making changes
        stopPreview()
        // set preview size and make any resize, rotate or
        // reformatting changes here
        // start preview with new settings
        setCamera(camera)
        startPreview()
    }

    fun stopPreview() {
        try {
            // Errors are printed and ignored, so a preview that was never started does not stop
            // the switch.
            mCamera?.stopPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startPreview() {
        try {
            mCamera?.apply {
                // The display has to be attached again because the camera instance may be new.
                setPreviewDisplay(surfaceHolder)
                startPreview()
            }
        } catch (e: Exception) {
        }
    }

    fun setCamera(camera: Camera) {
        //method to set a camera instance
        mCamera = camera
        setCameraRotation()
    }

    fun setCameraRotation() {
        try {
            val info = Camera.CameraInfo()
            // This reads the info of the camera selected by cameraId.
            Camera.getCameraInfo(cameraId, info)
            // info.orientation is the angle at which the sensor image must be rotated to appear
            // upright with the device in its natural orientation.
            val rotation = info.orientation
            val params = mCamera!!.parameters
            val wm = windowManager
            val display = wm.defaultDisplay
            val degrees = when (display.rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            var result: Int
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (rotation + degrees) % 360
                result = (360 - result) % 360
            } else {
                result = (rotation - degrees + 360) % 360
            }
            // The preview uses the same mirror-compensated formula as setCameraDisplayOrientation.
            mCamera!!.setDisplayOrientation(result)
            // The recording angle has no mirror inversion. For example, front sensor 270 at
            // ROTATION_0 gives a preview angle of 90 but a recording angle of 270, while back
            // sensor 90 at ROTATION_0 gives 90 for both.
            result = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                (rotation + 360 + degrees) % 360
            } else {
                (rotation + 360 - degrees) % 360
            }
            rotate = result
            params["orientation"] = "portrait"
            params.setRotation(rotate)
            // Any failure in this method is swallowed, leaving the previous rotate value and
            // camera parameters in place.
            mCamera!!.parameters = params
        } catch (e: Exception) {}
    }

    fun chooseCamera() {
        // Toggles sides. If no camera exists on the target side, cameraId becomes -1 and no camera
        // is opened, since the caller already released the old one.
        if (cameraFront) {
            cameraId = findBackFacingCamera()
            if (cameraId >= 0) {
                mCamera = Camera.open(cameraId)
                refreshCamera(mCamera!!)
                // The flash button is only offered on the back camera, and only when the device
                // reports a flash.
                if (hasCameraFlash){
                    binding.imgFlashLight.visibility = View.VISIBLE
                } else {
                    binding.imgFlashLight.visibility = View.GONE
                }
            }
        } else {
            // Find the ID of the front-facing ("selfie") camera
            cameraId = findFrontFacingCamera()
            if (cameraId >= 0) {
                mCamera = Camera.open(cameraId)
                refreshCamera(mCamera!!)
                // Front cameras get no flash control.
                binding.imgFlashLight.visibility = View.GONE
            }
        }
    }

    // Update the UI with updated timer
    private fun updateTimer() {
        // For example, 125000 ms gives minutes 2 and seconds 5, shown as "02:05". Minutes of ten
        // or more are shown without padding.
        val now = if (mStartTime < 0) 0L else SystemClock.elapsedRealtime() - mStartTime
        time = now
        minutes = (time / 1000 / 60).toInt()
        seconds = (time / 1000).toInt() % 60
        binding.txtCountDownTimer.text = (if (minutes < 10) "0$minutes" else minutes).toString() + ":" + if (seconds < 10) "0$seconds" else seconds
    }

    override fun onBackPressed() {
        // A visible discard button means a finished take that has not been saved, so leaving is
        // confirmed in that case too.
        if (isRecording || binding.imgDiscardRecord.visibility == View.VISIBLE) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Are you sure you want to exit camera?")
            // Confirming finishes without returning a result. Any stopped take file stays on disk.
            builder.setPositiveButton("Yes") { dialogInterface: DialogInterface?, i: Int ->
                finish()
            }

            builder.setNegativeButton("No") { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
            }

            builder.show()
        } else {
            finish()
        }
    }

    private fun flashLightOn() {
        try {
            if (mCamera != null) {
                val parameters = mCamera!!.parameters
                // supportedFlashModes can be null when the camera has no flash; then nothing
                // changes and flashLightStatus stays false.
                val flashModes = parameters.supportedFlashModes
                // Check if the camera supports torch mode
                if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    // Turn on the flash
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    mCamera!!.parameters = parameters
                    // The preview display is reattached and the preview restarted after the mode
                    // change.
                    mCamera!!.setPreviewDisplay(surfaceHolder)
                    mCamera!!.startPreview()
                    flashLightStatus = true
                    binding.imgFlashLight.setImageResource(R.drawable.baseline_flash_on_white_36dp)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun flashLightOff() {
        try {
            if (mCamera != null) {
                val parameter = mCamera!!.parameters
                // Turning off does not check supported modes; failures are printed and leave the
                // status unchanged.
                parameter.flashMode = Camera.Parameters.FLASH_MODE_OFF
                mCamera!!.parameters = parameter
                mCamera!!.startPreview()
                flashLightStatus = false
                binding.imgFlashLight.setImageResource(R.drawable.baseline_flash_off_white_36dp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstant.VIDEO_UPLOADING_REQUEST_CODE && resultCode == RESULT_OK) {
            // An OK result is expected to carry data; the upload screen's file_path and
            // file_url_name are passed on to this activity's caller.
            val bundle = data!!.extras
            if (bundle != null) {
                val videoName = bundle.getString("file_path")
                val videoUrlName = bundle.getString("file_url_name")
                val intent = Intent()
                // file_path is forwarded only when a local take exists, while file_url_name is
                // always forwarded.
                if (mOutputFile != null && mOutputFile!!.path != null) {
                    intent.putExtra("file_path", videoName)
                }
                intent.putExtra("file_url_name", videoUrlName)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * All three must be granted for areCameraPermissionGranted to return true; the same array is
     * used for the request.
     */
    private val requiredPermissions= arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )
}

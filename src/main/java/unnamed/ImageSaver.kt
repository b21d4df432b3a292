/*
 * Downloads an image with OkHttp, decodes it to a Bitmap and saves it, reporting the result
 * through the listener set by setResultListener. Decoding runs on the OkHttp callback thread;
 * saving and every callback run on the UI thread. On API 30 and later the image goes through
 * MediaStore as a pending PNG that is published after writing. Older versions write a JPEG file to
 * external storage and send a media scan broadcast.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Log
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * @param context 用户获取ContentResolver,Android Q之后内存卡较为麻烦,通过ContentResolver来实现保存图片到内存卡上
 */
class ImageSaver (context: Context){
    /**
     * Read only when a result arrives; while it is null, results are dropped.
     */
    private var listener: ResultCallback? = null
    private val context: Context? = context



    //下载成功后，按系统版本选择保存方式
    private fun dispatchSave(image:Bitmap){
        // VERSION_CODES.R is API 30, which saveToGallery requires, so older devices take the file
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveToGallery(image)
        } else {
            saveToExternalFile(image)
        }
    }

    //外置存储
    @SuppressLint("SimpleDateFormat")
    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun saveToGallery(source: Bitmap) {
        val now = System.currentTimeMillis()
        val date = Date(now)
        val dateFormat = SimpleDateFormat("yyyyMMdd-HHmmss")
        // The name carries the current time to the second.
        val fileName = String.format("jxcd_%s.png", dateFormat.format(date))
        val contentValues = ContentValues()
        // 上 API 30 使用相对路径保存。下面的两个参数是 Q 新增的
        contentValues.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator + "jxcd"
        )
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        // 声明媒体类型，设置为文件,  图片（IMAGE）,音频（AUDIO）,视频（VIDEO）
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
        // The row starts as pending with an expiry one day ahead, so an abandoned entry is not
        // shown as a finished image.
        contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000)
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

        //判断上下文是否正常，避免崩溃
        val resolver = context?.contentResolver
        // Without a context there is no resolver, so the save fails before anything is inserted.
        if(resolver ==null){
            //直接下载失败
            listener?.onError()
            return
        }
        //获得存储图片的Uri

        var uri: Uri? = null
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri == null) {
                //直接下载失败
                listener?.onError()
                return
            }
            // use closes the stream even when compress fails; a failed compress becomes an
            // IOException, so the catch below removes the row.
            resolver.openOutputStream(uri).use { writer ->//会自动帮我们进行关闭操作

                if (!source.compress(Bitmap.CompressFormat.PNG, 100, writer)) {
                    throw IOException("Failed to compress")
                }
            }
            // Clearing the pending flag and the expiry publishes the finished image to other apps.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
            resolver.update(uri, contentValues, null, null)
            //保存成功
            listener?.onSuccess()
        } catch (e: IOException) {
            // 删除，避免创建未完成占为0字节的pending，
            if (uri != null) {
                // Deletes the half-written pending row before reporting failure.
                resolver.delete(uri, null)
            }
            //下载失败
            listener?.onError()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun saveToExternalFile(image: Bitmap) {

        //将文件保存在当前环境的目录
        val dir = Environment.getExternalStorageDirectory().toString()
        val date = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        val fileName = format.format(date)
        //以当前时间来命名
        val file = File(dir, "$fileName.JPEG")

        //对当前文件输出
        try {
            val outputStream = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.close()
            //发送广播通知系统相册更新照片
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            context?.sendBroadcast(intent)

            listener?.onSuccess()
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    fun downloadBitmap(url: String): ImageSaver {

        val client = OkHttpClient()
        val request = Request.Builder().url(url).get().build()
        val call = client.newCall(request)
        // Each call builds its own client; returning this allows chaining with setResultListener.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils2.runOnUiThread {

                    listener?.onError()
                    Log.d("okhttpDownload", "onFailure: $e")
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // With a null body no callback fires. The stream is decoded here, off the UI
                // thread, and an undecodable image yields a null bitmap.
                response.body?.let { body ->
                    val bitmap: Bitmap? = BitmapFactory.decodeStream(body.byteStream())
                    val a = body.contentType()
                    val b = body.contentLength()

                    // Moves to the main thread, so dispatchSave and every listener call run there.
                    ThreadUtils2.runOnUiThread {
                        if (bitmap == null) {
                            listener?.onError()
                        } else {
                            dispatchSave(bitmap)
                            Log.d("okhttpDownload", "onResponse: 文件类型为${a}，文件大小为${b}")
                        }
                    }

                }
            }
        })
        return this
    }

    /**
     * Replaces any earlier listener; passing null stops delivery of results.
     */
    fun setResultListener(listener: ResultCallback?) {
        this.listener = listener
    }
}

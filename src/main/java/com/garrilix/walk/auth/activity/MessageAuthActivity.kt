/*
 * Collects a phone number and an SMS code, sends both to the server through one NetworkClient, and
 * reports success to the rest of the app on the EventBus default bus. onCreate must run first
 * because it reads the caller's position and binds the two inputs that phone() and verifyCode()
 * read later. sendCode and verifyCode both check the number against PHONE before any request, and
 * both put the current uid from UidManager into the JSON body. onDestroy cancels the shared client
 * as the page is torn down.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.R
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import unnamed.UidManager

/**
 * SMS verification of the user's phone, the fallback when one-tap phone auth fails. The user
 * enters the phone number, asks for a code ("User/sendSmsCode") and submits it
 * ("User/verifySmsCode"). When the server accepts the code, a [UserVerityEvent] carrying the
 * "position" extra of the screen that opened this page is posted and the page closes; a refusal
 * is shown and the page stays.
 */
@Route(path = "/b_walk_feed/MessageAuthActivity")
class MessageAuthActivity : AppCompatActivity() {

    /**
     * One client carries both requests and is cancelled in onDestroy, so it lives exactly as long
     * as this page.
     */
    private val client = NetworkClient()
    /**
     * Empty until onCreate runs. If the caller passed no "position" extra, it stays empty and the
     * success event carries an empty string.
     */
    private var position: String = ""

    private lateinit var phoneInput: EditText
    private lateinit var codeInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        // Callers send the position as a number or as text; it is passed on as text.
        position = intent.extras?.get("position")?.toString() ?: ""
        phoneInput = findViewById(R.id.et_phone)
        codeInput = findViewById(R.id.et_code)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener { sendCode() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { verifyCode() }
    }

    /**
     * Returns the trimmed input only when it matches PHONE, otherwise null, so callers can bail
     * out with the elvis operator. For example, " 12345678901 " trims to eleven digits starting
     * with 1 and passes, while "22345678901" or a ten-digit number yields null.
     */
    private fun phone(): String? {
        val phone = phoneInput.text.toString().trim()
        return if (PHONE.matches(phone)) phone else null
    }

    private fun sendCode() {
        // The toast call's result is returned, which ends sendCode before any request is built
        // when the number is invalid.
        val phone = phone() ?: return ToastHelper.show(getString(R.string.message_auth_phone_invalid))
        val json = JsonObject()
        json.addProperty("uid", UidManager.getInstance().getUid())
        json.addProperty("phone", phone)
        // The reply's data is not read. Success only shows the code-sent toast, and failure shows
        // the server's message as given.
        client.requestGeneric("sendSmsCode", "User/sendSmsCode", json.toString(), object : NetworkClient.ResponseCallback<Any?> {
            override fun onSuccess(data: Any?, code: Int, msg: String?) {
                ToastHelper.show(getString(R.string.message_auth_code_sent))
            }

            override fun onFailed(isShowToast: Boolean, code: Int, msg: String?) {
                ToastHelper.show(msg)
            }
        })
    }

    private fun verifyCode() {
        val phone = phone() ?: return ToastHelper.show(getString(R.string.message_auth_phone_invalid))
        val smsCode = codeInput.text.toString().trim()
        // Only emptiness is checked here. The code's length and format are left to the server.
        if (smsCode.isEmpty()) {
            ToastHelper.show(getString(R.string.message_auth_code_empty))
            return
        }
        val json = JsonObject()
        json.addProperty("uid", UidManager.getInstance().getUid())
        json.addProperty("phone", phone)
        json.addProperty("code", smsCode)
        client.requestGeneric("verifySmsCode", "User/verifySmsCode", json.toString(), object : NetworkClient.ResponseCallback<Any?> {
            override fun onSuccess(data: Any?, code: Int, msg: String?) {
                // If the page is already finishing, for example after back was pressed, no event
                // is posted and finish is not called again.
                if (isFinishing) return
                // The event carries true together with the position read in onCreate, passed on
                // unchanged.
                EventBus.getDefault().post(UserVerityEvent(true, position))
                finish()
            }

            override fun onFailed(isShowToast: Boolean, code: Int, msg: String?) {
                ToastHelper.show(msg)
            }
        })
    }

    override fun onDestroy() {
        client.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Accepts a leading 1 followed by exactly ten more digits. Because phone() trims first,
         * surrounding spaces are removed, but inner spaces or a "+86" prefix fail the match.
         */
        private val PHONE = Regex("^1\\d{10}$")
    }
}

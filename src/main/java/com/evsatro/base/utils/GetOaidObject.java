/*
 * Gets the device OAID through MdidSdkHelper and hands it to one registered OaidCallback. A single
 * instance keeps the current oaid and a flag for certificate setup, so repeated initOaidSdk calls
 * skip InitCert once it has succeeded. initOaidSdk loads the native library, passes the PEM text
 * read from assets to InitCert, sets a global timeout and starts the SDK. The listener later
 * checks the id, stores a valid one and reports the result. Set the callback before calling
 * initOaidSdk, because the error paths read it at once.
 */
package com.evsatro.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GetOaidObject {


    private final static String TAG = "GetOaidObject";

    /**
     * Becomes true only when InitCert reports success; while it is false, each initOaidSdk call
     * tries certificate setup again.
     */
    private boolean isCertInit = false;


    private GetOaidObject(){}

    /**
     * Last OAID the listener accepted, or empty; this is the value the callback receives on every
     * path.
     */
    private String oaid = "";

    public void setOaid(String oaid){
        this.oaid = oaid;
    }


    public String getOaid() {
        return oaid;
    }



    private static final GetOaidObject instance = new GetOaidObject();

    public static GetOaidObject getInstance(){
        return instance;
    }


    @SuppressLint("NewApi")
    public void initOaidSdk(Context context){
        System.loadLibrary("msaoaidsec");

        if (!isCertInit) {
            try {
                // Only Errors such as a missing class or a native link failure are caught here.
                // The callback then gets the current oaid at once, and initialization still goes
                // on.
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, "com.evsatro.pzds.cert.pem"));
            }catch (Error e){
                if (oaidCallback != null){
                    oaidCallback.onOaidReady(oaid);
                }
            }

            if (!isCertInit) {
                Log.e(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(2000);
        }catch (Error e){
            if (oaidCallback != null){
                oaidCallback.onOaidReady(oaid);
            }
        }


        try {
            MdidSdkHelper.InitSdk(context, false, new IIdentifierListener() {
                @Override
                public void onSupport(@Nullable IdSupplier supplier) {
                    if (supplier != null){
                        try {
                            Log.e(TAG, "supplier.getAAID:" + supplier.getAAID());
                            Log.e(TAG, "supplier.getVAID:" + supplier.getVAID());
                            Log.e(TAG, "supplier.oaid:" +  supplier.getOAID());
                            String oaidStr = supplier.getOAID();
                            // Only a non-empty id that passes isValidOaidString is kept in memory
                            // and written to the device-id store under "OAID"; any other value
                            // clears oaid to "".
                            if (!StringUtils.isEmpty(oaidStr) && StringUtils.isValidOaidString(oaidStr)) {
                                oaid = oaidStr;
                                SPUtils.getInstance(SPUtils.STORE_DEVICE_ID)
                                        .put("OAID", oaidStr);
                            } else {
                                oaid = "";
                            }
                        }catch (Error e){
                        }finally {
                            // The finally block reports oaid even when a supplier getter throws,
                            // so each onSupport call with a supplier reaches the callback.
                            if (oaidCallback != null){
                                oaidCallback.onOaidReady(oaid);
                            }
                        }
                    }else {
                        // A null supplier reports whatever oaid already holds, which is "" unless
                        // setOaid or an earlier result set it.
                        if (oaidCallback != null){
                            oaidCallback.onOaidReady(oaid);
                        }
                    }



                }
            });
        }catch (Error e){
            oaid = "";
            if (oaidCallback != null){
                oaidCallback.onOaidReady("");
            }
        }



    }






    @SuppressLint("LongLogTag")
    private static String loadPemFromAssetFile(Context context, String assetsPemFile) {
        try (InputStream in = context.getAssets().open(assetsPemFile);
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null) {
                result.append(line).append('\n');
            }
                String pem = result.toString();
            return pem;
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    private OaidCallback oaidCallback;

    public void setOaidCallback(OaidCallback oaidCallback){
        this.oaidCallback = oaidCallback;
    }

    /**
     * Receives the OAID, which may be "". It can be called from initOaidSdk's error paths as well
     * as from the SDK listener.
     */
    public interface OaidCallback{
        void onOaidReady(String oaid);
    }



}

/*
 * AppCompatActivity that reads a RongCloud FileMessage from its intent and fills its name and
 * formatted size into the layout. The open button builds an ACTION_VIEW intent for the file's URI.
 * The activity closes at once when that extra is missing.
 */
package com.evsatro.msg.ui.custom;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import io.rong.message.FileMessage;

/**
 * A file sent in a chat (extras "FileMessage", "Message", "Progress"): its name and size, and a
 * button that hands it, by its upload address or else its local path, to an app that opens it.
 */
public class PZFilePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_file_preview);
        FileMessage fileMessage = getIntent().getParcelableExtra("FileMessage");
        TitleBar titleBar = findViewById(R.id.file_preview_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // Nothing below runs with a null message, because finishing here returns before the views
        // are filled.
        if (fileMessage == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.file_preview_name)).setText(fileMessage.getName());
        ((TextView) findViewById(R.id.file_preview_size)).setText(Formatter.formatFileSize(this, fileMessage.getSize()));
        findViewById(R.id.file_preview_open).setOnClickListener(v -> {
            // The remote address takes priority; the local path is used only when there is no
            // media URL.
            Uri uri = fileMessage.getMediaUrl() != null ? fileMessage.getMediaUrl() : fileMessage.getLocalPath();
            if (uri == null) {
                Toaster.showShort("文件不存在");
                return;
            }
            try {
                // The read grant lets the receiving app open a content URI belonging to this app;
                // for an http address it changes nothing.
                startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (ActivityNotFoundException | SecurityException e) {
                Toaster.showShort("没有可以打开此文件的应用");
            }
        });
    }
}

/*
 * Shows a description string as HTML inside a modal dialog that fills the screen width and can be
 * closed only by its close button. The constructor stores the text, which is read only in
 * onCreate, so it must be set before the dialog is first shown. onCreate inflates the layout,
 * fills the web view and sends link taps out to other apps.
 */
package com.braravan.views.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.braravan.R;

public class DescriptionDialog extends Dialog
{

    private Context ctx;

    private String comments;

    private TextView txtDesc;

    private Button closeBtn;

    public DescriptionDialog(Context context, String description)
    {
        super(context);
        this.ctx = context;
        this.comments = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.description_feedback);
        // With both flags off, neither the back key nor a touch outside closes the dialog, so
        // dismiss() in the close button's listener is the only exit shown here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Runs after setContentView so the window exists; width matches the screen and height
        // wraps the content.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // A null description, empty text and the word "null" in any letter case skip loading, so
        // the web view stays blank.
        if (comments != null && !comments.equalsIgnoreCase("") && !comments.equalsIgnoreCase("null"))
        {
            WebView textDesc = (WebView) findViewById(R.id.alert_webview_txt_desc);
            textDesc.getSettings().setDefaultTextEncodingName("utf-8");

            // The tag check is case-sensitive and needs both tags, so "<b>Hi</b>" is loaded as
            // "<html><b>Hi</b></html>".
            if (comments.contains("<html>") && comments.contains("</html>"))
            {

                textDesc.loadDataWithBaseURL(null, comments, "text/html", "UTF-8",
                        null);
            }

            else
                textDesc.loadDataWithBaseURL(null, "<html>" + comments + "</html>", "text/html", "UTF-8",
                        null);

            // Open links from the description in an external app
            textDesc.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        // Returning true keeps the web view from loading the URL itself; if no app
                        // can open it, the exception is swallowed and the tap does nothing.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            getContext().startActivity(i);
                        } catch (ActivityNotFoundException e) {
                        }
                        return true;
                    }
                });
            textDesc.setScrollContainer(true);
        }

        closeBtn = (Button) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            dismiss();
                                        }
                                    });

    }
}

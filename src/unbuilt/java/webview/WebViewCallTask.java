/*
 * Wraps a call into HelpCenterWebViewInterface as a Runnable, so that it can run later with the
 * webView and args captured at construction.
 */
package webview;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class WebViewCallTask
        implements Runnable
{
    public final HelpCenterWebViewInterface webView;
    public final Map                        args;
    public final int                        kind;

    public WebViewCallTask(final HelpCenterWebViewInterface webView,
                           final Map args,
                           final int kind)
    {
        this.kind = kind;
        this.webView = webView;
        this.args = args;
    }

    @Override
    public final void run()
    {
        // Kind 0 calls HelpCenterWebViewInterface.b and any other kind calls
        // HelpCenterWebViewInterface.a. Both receive the same webView and args.
        switch (this.kind)
        {
        case 0:
            HelpCenterWebViewInterface.b(this.webView, this.args);
            break;
        default:
            HelpCenterWebViewInterface.a(this.webView, this.args);
            break;
        }
    }
}

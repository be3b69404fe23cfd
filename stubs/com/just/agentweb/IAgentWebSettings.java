// Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry here serves.
package com.just.agentweb;

import android.webkit.WebSettings;

/** The settings of the AgentWeb's WebView. */
public interface IAgentWebSettings {
    WebSettings getWebSettings();
}

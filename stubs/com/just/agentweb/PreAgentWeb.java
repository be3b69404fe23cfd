// Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry here serves.
package com.just.agentweb;

/** A built AgentWeb before its first page: ready() then go(url). */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url and returns the AgentWeb. */
    public AgentWeb go(String url) {
        agentWeb.getWebView().loadUrl(url);
        return agentWeb;
    }
}

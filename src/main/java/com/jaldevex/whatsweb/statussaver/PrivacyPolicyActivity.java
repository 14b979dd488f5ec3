package com.jaldevex.whatsweb.statussaver;

/**
 * Shows the privacy policy page the way TermsActivity shows the terms, in the same layout.
 */
public class PrivacyPolicyActivity extends TermsActivity {
	@Override
	protected String pageUrl() {
		// Everything but the page address is inherited from TermsActivity.
		return "https://privacy.example/policy.html";
	}
}

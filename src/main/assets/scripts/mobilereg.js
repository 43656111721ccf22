/* Injected after mobilereg.css into the web modules' pages (WebImplActivity.injectWebScripts,
   through GSI_JS_BRIDGE.getScript()). Newlines are stripped before injection, so every statement
   ends with a semicolon and only block comments are used.
   It hands the page's path to the app as the base URL for the help link (receiveMessage 0, quoted
   values are unwrapped by the bridge) and reports that the script ran (scriptLoaded). */
(function () {
  if (typeof GSI_JS_BRIDGE === "undefined" || GSI_JS_BRIDGE == null) { return; }
  try {
    GSI_JS_BRIDGE.receiveMessage(0, "'" + window.location.pathname + "'");
  } catch (err) { console.log("mobilereg.js --- receiveMessage failed: " + err); }
  try {
    GSI_JS_BRIDGE.scriptLoaded();
  } catch (err) { console.log("mobilereg.js --- scriptLoaded failed: " + err); }
})();

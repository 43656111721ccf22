package com.dranetro.common.form;

public class Config extends NamedItem {

    // A flag indicating whether the associated item is enabled
    private boolean enabled = false;

    /**
     * Title and subtitle stay null until set, unlike hint, which starts empty.
     */
    private String title = null;
    private String subtitle = null;

    // A level associated with the configuration
    public int level = 5;

    // A hint associated with the configuration
    private String hint = "";

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }
}

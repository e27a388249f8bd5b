/*
 * Holds one audio setting row: an id, a miniccnum, an audio type and values, and two default
 * fields. It is built either empty and then filled by setters, or all at once by the full
 * constructor.
 */
package cn.com.albelia.domain;

public class AudioInfo {
    /**
     * Uses the Long wrapper, so a bean made by the no-argument constructor has a null id.
     */
    private Long id;
    private String miniccnum;
    private String audiotype;
    private String audiovalues;
    private String defaultone;
    private String defaulttwo;

    public String getDefaulttwo() {
        return defaulttwo;
    }

    public void setDefaulttwo(String defaulttwo) {
        this.defaulttwo = defaulttwo;
    }

    public String getDefaultone() {
        return defaultone;
    }

    public void setDefaultone(String defaultone) {
        this.defaultone = defaultone;
    }

    public String getAudiovalues() {
        return audiovalues;
    }

    public void setAudiovalues(String audiovalues) {
        this.audiovalues = audiovalues;
    }

    public String getAudiotype() {
        return audiotype;
    }

    public void setAudiotype(String audiotype) {
        this.audiotype = audiotype;
    }

    public String getMiniccnum() {
        return miniccnum;
    }

    public void setMiniccnum(String miniccnum) {
        this.miniccnum = miniccnum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes its arguments in field order and assigns each without a check. The five parameters
     * after id are all Strings, so swapping two of them at a call site still compiles.
     */
    public AudioInfo(Long id, String miniccnum, String audiotype, String audiovalues, String defaultone, String defaulttwo) {
        this.id = id;
        this.miniccnum = miniccnum;
        this.audiotype = audiotype;
        this.audiovalues = audiovalues;
        this.defaultone = defaultone;
        this.defaulttwo = defaulttwo;
    }

    /**
     * Leaves every field null, so values arrive only through the setters afterwards.
     */
    public AudioInfo() {
    }
}

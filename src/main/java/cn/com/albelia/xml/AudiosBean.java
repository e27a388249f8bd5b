package cn.com.albelia.xml;

/**
 * Audio setting, element <audio type typevalues> (the fields of domain.AudioInfo). Registered
 * with XStream only; nothing fills or reads it.
 */
public class AudiosBean {

    /**
     * Both are attributes of <audio>, so renaming either field changes the XML.
     */
    private String type;
    private String typevalues;

}

package de.peltezo.owa.lib.model;

/**
 * Holds the invitation and survey settings for one sample. Most string fields start as "", but
 * sampleId and timestamp start as null until they are set, and nc starts at 0.
 */
public class SampleConfiguration {

    /**
     * The sample id.
     */
    private String sampleId;

    /**
     * The survey url, which will be opened, after the user participates.
     */
    private String surveyUrl = "";

    /**
     * The invitation title.
     */
    private String invitationTitle = "";

    /**
     * The invitation text.
     */
    private String invitationText = "";
    /**
     * The participate button text.
     */
    private String participateButtonText = "";

    /**
     * The do not participate button text.
     */
    private String doNotParticipateButtonText = "";

    /**
     * The timestamp.
     */
    private String timestamp;

    /**
     * The role of the sample user.
     */
    private String role = "";

    /**
     * The current nc.
     */
    private long nc = 0;

    /**
     * The display name.
     */
    private String displayname = "";

    /**
     * Creates a new instance of the {@link SampleConfiguration} class.
     */
    private SampleConfiguration() {

    }

    /**
     * Creates a new instance of the {@link SampleConfiguration} class.
     *
     * @return a new instance of {@link SampleConfiguration}
     */
    public static SampleConfiguration createInstance() {
        // The constructor is private, so this factory is the only way to obtain an instance. Each
        // call returns a fresh, unpopulated configuration.
        return new SampleConfiguration();
    }

    /**
     * @return the displayname
     */
    public String getDisplayname() {
        return displayname;
    }

    /**
     * @return the doNotParticipateButtonText
     */
    public String getDoNotParticipateButtonText() {
        return doNotParticipateButtonText;
    }

    /**
     * @return the invitationText
     */
    public String getInvitationText() {
        return invitationText;
    }

    /**
     * @return the invitationTitle
     */
    public String getInvitationTitle() {
        return invitationTitle;
    }

    /**
     * @return the nc
     */
    public long getNc() {
        return nc;
    }

    /**
     * @return the participateButtonText
     */
    public String getParticipateButtonText() {
        return participateButtonText;
    }

    /**
     * @return the role
     */
    public String getRole() {
        return role;
    }

    /**
     * @return the sampleId
     */
    public String getSampleId() {
        // Returns null if setSampleId was never called, unlike the text fields, which default to
        // "".
        return sampleId;
    }

    /**
     * @return the surveyUrl
     */
    public String getSurveyUrl() {
        return surveyUrl;
    }

    /**
     * @return the timestamp
     */
    public String getTimestamp() {
        // Returns null if setTimestamp was never called.
        return timestamp;
    }

    /**
     * @param displayname the displayname to set
     */
    public void setDisplayname(String displayname) {
        // None of the setters check their input, so passing null here replaces the "" default with
        // null, and the getters then return null.
        this.displayname = displayname;
    }

    /**
     * @param doNotParticipateButtonText the doNotParticipateButtonText to set
     */
    public void setDoNotParticipateButtonText(String doNotParticipateButtonText) {
        this.doNotParticipateButtonText = doNotParticipateButtonText;
    }

    /**
     * @param invitationText the invitationText to set
     */
    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }

    /**
     * @param invitationTitle the invitationTitle to set
     */
    public void setInvitationTitle(String invitationTitle) {
        this.invitationTitle = invitationTitle;
    }

    /**
     * @param nc the nc to set
     */
    public void setNc(long nc) {
        // Any long is accepted, including negative values; nothing limits its range.
        this.nc = nc;
    }

    /**
     * @param participateButtonText the participateButtonText to set
     */
    public void setParticipateButtonText(String participateButtonText) {
        this.participateButtonText = participateButtonText;
    }

    /**
     * @param role the role to set
     */
    public void setRole(String role) {
        this.role = role;
    }

    /**
     * @param sampleId the sampleId to set
     */
    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    /**
     * @param surveyUrl the surveyUrl to set
     */
    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}

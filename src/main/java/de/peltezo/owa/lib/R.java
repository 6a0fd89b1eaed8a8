package de.peltezo.owa.lib;

public final class R {

    private R() {
    }

    /**
     * @noinspection ALL
     */
    public static final class drawable {
        public static final int logo = 0x7f0801ba;
        public static final int btn_participate = 0x7f080095;
        public static final int btn_donotparticipate = 0x7f080093;
        public static final int btn_participate_pressed = 0x7f080096;
        public static final int button_donotparticipate_selector = 0x7f08009b;
        public static final int button_participate_selector = 0x7f08009c;
        public static final int btn_donotparticipate_pressed = 0x7f080094;
        public static final int round_dialog = 0x7f080215;

        private drawable() {

        }
    }

    /**
     * @noinspection ALL
     */
    public static final class layout {
        public static final int invitation_dialog = 0x7f0e00c0;

        private layout() {

        }
    }

    /**
     * @noinspection ALL
     */
    public static final class id {
        public static final int agofLogo = 0x7f0b0058;
        public static final int invitationText = 0x7f0b0207;
        public static final int buttonContainerLayout = 0x7f0b00de;
        public static final int invitationTitle = 0x7f0b0208;
        public static final int scrollingContent = 0x7f0b036a;
        public static final int participateButton = 0x7f0b02eb;
        public static final int doNotParticipateButton = 0x7f0b0150;

        private id() {

        }
    }

}

package cn.com.albelia.utils;

/**
 * Soft keyboard show/hide notifications; the screens implement only the listener.
 */
public class KeyBoardHelper {

    public interface OnKeyBoardStatusChangeListener {

        /**
         * Called with the keyboard height when it appears.
         */
        void OnKeyBoardPop(int keyBoardheight);

        /**
         * Called on close with the height the keyboard last had.
         */
        void OnKeyBoardClose(int oldKeyBoardheight);
    }

}

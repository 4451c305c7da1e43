/*
 * Checks that DBAdapterBundle returns messages by key through get and res and fills a placeholder
 * through format, and that the Japanese bundle loaded through ResourceBundle translates keys, with
 * the English text returned for a key it lacks.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle;

import org.junit.jupiter.api.Test;

class BundleTest {

    @Test
    void bundleGivesAndFormatsItsMessages() {
        assertEquals("Other Users", DBAdapterBundle.get(DBAdapterBundle.OTHER_USERS));
        assertEquals("Invalid Database Connection", DBAdapterBundle.res(DBAdapterBundle.ERROR_INVALID_CONNECTION_REFERENCE));
        assertEquals("The operation 'rename' is not supported by Database connections.",
                     DBAdapterBundle.format(DBAdapterBundle.UNSUPPORTED_OPERATION, "rename"));
    }

    @Test
    void japaneseBundleTranslatesAndFallsBackToEnglish() {
        ResourceBundle ja = ResourceBundle.getBundle("oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle", Locale.JAPANESE);

        assertEquals("他のユーザー", ja.getString("OTHER_USERS"));
        assertEquals("操作'bind'はデータベース接続でサポートされていません。",
                     MessageFormat.format(ja.getString("UNSUPPORTED_OPERATION"), "bind"));
        // English text from the Japanese bundle shows the lookup falling back to the base bundle
        // for this key.
        assertEquals("Materialized View Log", ja.getString("DBMATERIALIZEDVIEWLOG_DISPLAY_NAME"));
    }
}

/*
 * Japanese translations for the adapter's general strings, served as a ListResourceBundle. It
 * extends ListResourceBundle directly rather than the base bundle, so it holds only the eleven
 * keys listed here. When ResourceBundle.getBundle picks it for a Japanese locale, it chains the
 * base bundle as its parent, so the resource-type keys fall back to English.
 */
package oracle.jdeveloper.rcdbadapter.res;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle implementation
 */
public class DBAdapterBundle_ja  extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }
    
   /**
    * Keys must be spelled exactly as in the base bundle for these values to replace the English
    * ones. The UNSUPPORTED_OPERATION pattern keeps the {0} placeholder and doubled apostrophes, so
    * format treats it the same way as the English text.
    */
   static final Object[][] contents = {
       { 
           "EXTENSION_NAME", "リソース・カタログ・データベース・アダプタ"
       },
       { 
           "EXTENSION_DESCRIPTION", "リソース・カタログ用データベース・アダプタ"
       },
       { 
           "EXTENSION_OWNER", "Oracle"
       },
       {
           "PROVIDER_NAME", "データベース(&D)"
       },
       {
           "PROVIDER_DESCRIPTION", "データベース・インスタンスへのJDBC接続です。"
       },
       {
           "ERROR_NULL_DRIVER", "ドライバ・タイプにnullは指定できません" 
       },
       {
           "ERROR_NULL_URL", "URLはnullにできません" 
       },
       {
           "ERROR_INVALID_URL", "無効な接続情報が指定されました。\n指定したドライバのURLの書式を確認してください。" 
       }, 
       {
           "ERROR_INVALID_CONNECTION_REFERENCE", "無効なデータベース接続" 
       },
       { 
           "UNSUPPORTED_OPERATION", "操作''{0}''はデータベース接続でサポートされていません。"
       },
       {
           "OTHER_USERS", "他のユーザー" 
       }
   };

   /**
    * Same names and values as the base class constants, so either set refers to the same keys.
    */
   public static final String EXTENSION_NAME = "EXTENSION_NAME";
   public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
   public static final String EXTENSION_OWNER = "EXTENSION_OWNER";  
   public static final String PROVIDER_NAME = "PROVIDER_NAME";
   public static final String PROVIDER_DESCRIPTION = "PROVIDER_DESCRIPTION";
   public static final String ERROR_NULL_DRIVER = "ERROR_NULL_DRIVER";
   public static final String ERROR_NULL_URL = "ERROR_NULL_URL";
   public static final String ERROR_INVALID_URL = "ERROR_INVALID_URL";    
   public static final String ERROR_INVALID_CONNECTION_REFERENCE = "ERROR_INVALID_CONNECTION_REFERENCE";

   public static final String UNSUPPORTED_OPERATION = "UNSUPPORTED_OPERATION"; 
   public static final String OTHER_USERS = "OTHER_USERS";
}

// Host stand-in: the JetBrains Account of the user; this one is never logged in, so it has no id token.
package com.intellij.ui;

/**
 * Always gives a null id token, as if no one were logged in, while the platform's service returns
 * the logged-in user's token.
 */
public final class JBAccountInfoService {
  private static final JBAccountInfoService INSTANCE = new JBAccountInfoService();

  public static JBAccountInfoService getInstance() {
    return INSTANCE;
  }

  public String getIdToken() {
    return null;
  }

  public record JBAData(String id, String loginName, String email, String presentableName) {
  }

  public enum LicenseKind { TRIAL, FREE, STANDARD }

  public enum LicenseeType { COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN }

  public enum LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  public record JbaLicense(String licenseId, String productCode, LicenseKind kind, LicenseeType licenseeType,
                           LicensePack pack, String licensedTo, java.time.Instant paidUpTo) {
  }

  public interface LicenseListResult {
    record LicenseList(java.util.List<JbaLicense> licenses) implements LicenseListResult {
    }
  }

  public record JbaOAuthProvider(String id, String name, String url, String iconUrl) {
  }

  public record JbaServiceConfiguration(String accountUrl, String apiUrl, String clientId, java.util.List<JbaOAuthProvider> providers) {
  }

  public interface AuthStateListener {
    com.intellij.util.messages.Topic<AuthStateListener> TOPIC = new com.intellij.util.messages.Topic<>("JBA auth state", AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}

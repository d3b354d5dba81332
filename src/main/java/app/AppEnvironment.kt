package app

enum class AppEnvironmentType {
    Production,
    Testing,
}

/**
 * The back-end environment this run talks to: Testing when the system property drive.environment is "testing"
 * (as a test run sets it), else Production.
 */
object AppEnvironment {
    val type: AppEnvironmentType
        get() = if (System.getProperty("drive.environment") == "testing") {
            AppEnvironmentType.Testing
        } else {
            AppEnvironmentType.Production
        }
}

/*
 * Collects the device's current time zone offset in minutes and its language and country codes for
 * the measurement service, and returns false from collect. The account fields are not set by this
 * code.
 */
package consent;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import strings.StringHelper;

public final class DeviceInfo extends ServiceComponent {

    public String localeCode;

    public long timeZoneOffsetMinutes;

    public AccountManager accountManager;

    public Boolean accountCheckResult;

    public long accountCheckTime;

    @Override
    public final boolean collect() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // zone offset plus daylight saving offset
        this.timeZoneOffsetMinutes = timeUnit.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale defaultLocale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale's own
        // case rules; an empty country leaves nothing after the hyphen.
        this.localeCode = StringHelper.concat(defaultLocale.getLanguage().toLowerCase(Locale.ENGLISH), "-", defaultLocale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public DeviceInfo(MeasurementService measurementService) {
        super(measurementService);
    }
}

/*
 * Refreshes the owner window's welcome text, clock label and title. The title shows the remaining
 * trial days only while today lies strictly inside the trial window, the run count is below
 * runLimit and isLicensed reports false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Locale;

final class StatusUpdateListener implements ActionListener
{
    private easydb_en owner;

    StatusUpdateListener(easydb_en owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        owner.titleLabel.setText("Welcome to Easy Database Manager version-1.1");
        // Date.toString ignores the calendar's locale, so the French locale does not change the
        // printed format.
        owner.timeLabel.setText(Calendar.getInstance(Locale.FRENCH).getTime().toString());

        // Relies on the DatabaseHelper constructor having already set the trial dates.
        if (easydb_en.today.before(DatabaseHelper.trialEnd) && easydb_en.today.after(DatabaseHelper.trialStart) &&
            DatabaseHelper.runCount < DatabaseHelper.runLimit && !easydb_en.isLicensed("pgsql/bin/yek"))
        {
            long period = DatabaseHelper.trialEnd.getTimeInMillis() - easydb_en.today.getTimeInMillis();
            // Integer division drops partial days: 2.5 days to trialEnd shows 2.
            long trialPeriod = period / (1000L * 60 * 60 * 24);
            owner.setTitle("Easy Database Manager version-1.1 [ Trial : "+ trialPeriod +" day(s) remaining ]");
        }
        else
        {
            owner.setTitle("Easy DataBase Manager version-1.1");
        }
    }
}

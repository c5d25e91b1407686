/*
 * On each action event it resets the welcome and current-date labels of the easydb window and
 * picks the window title. The title shows the days of evaluation left only while the trial dates,
 * the run count and the license check all allow it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

final class ClockTitleListener
  implements ActionListener
{
  private easydb mainWindow;
  
  ClockTitleListener(easydb context)
  {
    this.mainWindow = context;
  }
  
  public final void actionPerformed(ActionEvent e) {
    this.mainWindow.titleLabel.setText("Bienvenue sur EasyDB");
    this.mainWindow.dateLabel.setText(Calendar.getInstance().getTime().toString());
    if (easydb.calendar.before(DatabaseHelper.trialEnd) && easydb.calendar.after(DatabaseHelper.trialStart) && DatabaseHelper.runCount < DatabaseHelper.runLimit && !easydb.checkLicenseFile("pgsql/bin/yek")) {
      long time = DatabaseHelper.trialEnd.getTimeInMillis() - easydb.calendar.getTimeInMillis();
      // 86400000 ms is one day and long division floors, so 129600000 ms (1.5 days) shows 1.
      this.mainWindow.setTitle("Easy Database Manager version-1.1 [Evaluation : " + time / 86400000L + " jour(s) restant(s)]");
    }
    else {
      this.mainWindow.setTitle("Easy DataBase Manager version-1.1");
    }
  }
}

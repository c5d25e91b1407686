/*
 * Turns the chosen database and table into an update form. After checking that a real database and
 * at least one table are chosen, it opens a new PostgreSQL connection into the shared
 * easydb_en.connection and reads the table's column metadata. It then fills the view's many
 * parallel widget arrays, one slot per column. Each column becomes one eight-cell row of a grid
 * under a header row, and the finished grid, with back and update buttons, replaces the content of
 * easydb_en.childFrame. Driver, SQL, memory and index failures each open a message window instead.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

 final class UpdateFieldsListenerEn implements ActionListener
{

  /**
   * Preferred height in pixels for every text field and combo in the generated rows; widths are
   * fixed at 150 for text fields and 50 for combos.
   */
  private int fieldHeight;
  /**
   * Form being rebuilt; each run replaces its widget arrays, and the listeners created below
   * receive this object, through which they can reach the view.
   */
  final UpdateTablePanel view;

  UpdateFieldsListenerEn(final UpdateTablePanel view, final update_en en, final int fieldHeight)
  {
    this.view = view;
    this.fieldHeight = fieldHeight;
 

  }



   
	public final void actionPerformed(final ActionEvent e)
	{
// Items whose text starts with "--" are taken as the unchosen placeholder, so the form is only
// built for a real database.
if(view.databaseCombo.getSelectedItem().toString().startsWith("--"))
  {
   new ErrorDialog("Error!!!","Please choose a database");
      return;
    }

    // An empty table list means there is nothing to update, so no connection is opened.
    if(view.tableCombo.getItemCount() == 0)
    {
    new ErrorDialog("Error!!!","Sorry there is no table in this database");
    return;
    }

    String selectedDb = view.databaseCombo.getSelectedItem().toString();
    // Only the second space-separated token is used as the name, e.g. "3 shop" gives "shop"; an
    // item with no space makes split1[1] throw inside the try, landing in the
    // IndexOutOfBoundsException handler.
    String[] split1 = selectedDb.split(" ");

     String ss = view.tableCombo.getSelectedItem().toString();
    // The table item is split the same way, and split2[1] names the table queried below.
    String[] split2 = ss.split(" ");

   try {
   // Loading the driver class by name throws ClassNotFoundException when the PostgreSQL driver is
   // missing from the classpath, handled by the first catch.
   Class.forName("org.postgresql.Driver");
		easydb_en.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+split1[1],DatabaseHelper.user,DatabaseHelper.password);

		// The label shows the catalog reported by the new connection, not the combo text.
		easydb_en.dbLabel.setText("Current connected database : "+easydb_en.connection.getCatalog());
		final Statement statement = easydb_en.connection.createStatement();
		// The result is only used for its metadata; rows are never read here. If the query fails,
		// the SQLException handler runs, the new connection and label stay in place, and the
		// view's arrays are left untouched.
		final ResultSet rreSet = statement.executeQuery("Select * from "+split2[1]);
		final ResultSetMetaData metaData = rreSet.getMetaData();
	  // columnCount sizes every array below and bounds the loop; a table with zero columns yields
	  // only the header row.
	  view.columnCount = metaData.getColumnCount();
    // Eight columns with unbounded rows: the header adds eight cells and each table column adds
    // exactly eight more, so every cell stays under its heading as long as each row keeps to eight
    // adds.
    final JPanel backupPanel = new JPanel(new GridLayout(0,8));
		final JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel type = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel text = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel btnBrowse = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel target = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel source = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel table = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JPanel change = new JPanel(new FlowLayout(FlowLayout.LEFT));
	   final JLabel label = new JLabel("Column to update");
	    label.setFont(new Font("myfont",Font.BOLD, 10));
	   headerPanel.add(label);
	   final JLabel labelType = new JLabel("Column type");
      labelType.setFont(new Font("myfont",Font.BOLD, 10));
	   type.add(labelType);
	   final JLabel body = new JLabel("New value");
	    body.setFont(new Font("myfont",Font.BOLD, 10));
	   text.add(body);
	    // An empty label fills the fourth heading cell, above the browse buttons.
	    btnBrowse.add(new JLabel(""));
	   final JLabel backup = new JLabel("Conditions of update");
		backup.setFont(new Font("myfont",Font.BOLD, 10));
	   target.add(backup);
	   final JLabel host = new JLabel("Operator");
      host.setFont(new Font("myfont",Font.BOLD, 10));
	   source.add(host);
	   final JLabel port = new JLabel("Old value");
     port.setFont(new Font("myfont",Font.BOLD, 10));
	   table.add(port);
	   final JLabel user = new JLabel("Logical operator");
      user.setFont(new Font("myfont",Font.BOLD, 10));
	   change.add(user);


		 backupPanel.add(headerPanel);
		 backupPanel.add(type);
		 backupPanel.add(text);
		 backupPanel.add(btnBrowse);
	   backupPanel.add(target);
     backupPanel.add(source);
	   backupPanel.add(table);
		 backupPanel.add(change);
     
     // Every per-column array is recreated at columnCount length, dropping the previous form's
     // widgets; slot i-1 holds JDBC column i, since metadata columns are numbered from 1.
     view.labelPanels = new JPanel[view.columnCount];
     view.typePanels = new JPanel[view.columnCount];
		 view.checkPanels = new JPanel[view.columnCount];
     view.constraintPanels = new JPanel[view.columnCount];
		 view.valuePanels = new JPanel[view.columnCount];
		 view.namePanels = new JPanel[view.columnCount];
		 view.fieldPanels = new JPanel[view.columnCount];
		 view.rowPanels = new JPanel[view.columnCount];

		view.nameLabels = new JLabel[view.columnCount];
    	view.typeLabels = new JLabel[view.columnCount];
      view.headerLabels = new JLabel[view.columnCount];
      view.hintLabels = new JLabel[view.columnCount];
      view.statusLabels = new JLabel[view.columnCount];
			 view.filterFields = new JTextField[view.columnCount];
			 view.textFields = new JTextField[view.columnCount];

			 view.primaryKeyChecks = new JCheckBox[view.columnCount];
			 view.uniqueChecks = new JCheckBox[view.columnCount];
			 view.notNullChecks = new JCheckBox[view.columnCount];
			 view.restrictionChecks = new JCheckBox[view.columnCount];



       view.operatorCombos = new JComboBox[view.columnCount];
		   view.comparisonCombos = new JComboBox[view.columnCount];
       view.basicCombos = new JComboBox[view.columnCount];
       view.textValueCombos = new JComboBox[view.columnCount];

			 view.dateValueCombos =  new JComboBox[view.columnCount];
			 view.timeValueCombos =  new JComboBox[view.columnCount];
			 view.timeBoxes =  new JComboBox[view.columnCount];

			 view.hourCombos =  new JComboBox[view.columnCount];
			 view.minuteCombos =  new JComboBox[view.columnCount];
			 view.secondCombos =  new JComboBox[view.columnCount];
			 view.yearCombos =  new JComboBox[view.columnCount];
			 view.dayCombos =  new JComboBox[view.columnCount];
			 view.extraSecondCombos =  new JComboBox[view.columnCount];

      view.valueBoxes = new Box[view.columnCount];
    	view.strutBoxes = new Box[view.columnCount];
      view.dateBoxes = new Box[view.columnCount];

      view.browseButtons = new FileBrowseButtonEn[view.columnCount];

			String typeCol,  realColumn;
		for(int i = 1; i <= view.columnCount; i++)
		{
		    // The label is displayed, and the driver's type name, such as int8 or text, picks the
		    // widgets for the row.
		    realColumn = metaData.getColumnLabel(i);
		     typeCol = metaData.getColumnTypeName(i);
    			view.labelPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
          view.typePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					 view.checkPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
          view.constraintPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					 view.valuePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					 view.namePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					 view.fieldPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					 view.rowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));



			 // nameLabels and typeLabels both show the column label, while statusLabels shows the
			 // type name and is tested again later for int8.
			 view.nameLabels[i-1] = new JLabel(realColumn);
			  view.nameLabels[i-1].setFont(new Font("myfont",Font.ITALIC, 12));
       view.typeLabels[i-1] = new JLabel(realColumn);
        view.typeLabels[i-1].setFont(new Font("myfont",Font.ITALIC, 12));
       view.statusLabels[i-1] = new JLabel(typeCol);
       view.statusLabels[i-1].setFont(new Font("myfont",Font.ITALIC, 12));
       // Fixed AND and OR captions for the logical-operator cell between conditions.
       view.headerLabels[i-1] = new JLabel("AND");
       view.headerLabels[i-1].setFont(new Font("myfont",Font.ITALIC, 12));
       view.hintLabels[i-1] = new JLabel("OR");
       view.hintLabels[i-1].setFont(new Font("myfont",Font.ITALIC, 12));
				// filterFields is the new-value field and textFields the old-value field; both
				// start read-only.
				view.filterFields[i-1] = new JTextField();
				view.textFields[i-1] = new JTextField();
				view.textFields[i-1].setEditable(false);
				view.filterFields[i-1].setEditable(false);
				view.filterFields[i-1].setPreferredSize(new Dimension(150, fieldHeight));
		  	view.textFields[i-1].setPreferredSize(new Dimension(150, fieldHeight));

				view.primaryKeyChecks[i-1] = new JCheckBox();
				view.uniqueChecks[i-1] = new JCheckBox();
				view.notNullChecks[i-1] = new JCheckBox();
        view.restrictionChecks[i-1] = new JCheckBox();
        
		   // Two sets of six date-time combos are built per column: comparison, basic, textValue,
		   // dateValue, timeValue and timeBoxes for the new value; hour, minute, second, year, day
		   // and extraSecond for the old value. Here "yyyy" and then 1900 through 2100 give 202
		   // entries.
		   view.comparisonCombos[i-1] = new JComboBox();
       view.comparisonCombos[i-1].addItem("yyyy");
		  for(int fgf = 1900; fgf<=2100; fgf++)
		   {
		view.comparisonCombos[i-1].addItem(fgf);
		   }
       view.basicCombos[i-1] = new JComboBox(view.monthItems);
       // Starts from view.dayItems and appends 10 through 31; the hour, minute and second lists
       // below follow the same pattern with 10 to 23 and 10 to 59.
       view.textValueCombos[i-1] = new JComboBox(view.dayItems);
       for(int fgf = 10; fgf<=31; fgf++)
         {
         view.textValueCombos[i-1].addItem(fgf);
         }

			  view.dateValueCombos[i-1] = new JComboBox(view.hourItems);
        for(int fgf = 10; fgf<=23; fgf++)
        {
       view.dateValueCombos[i-1].addItem(fgf);
        }
       view.timeValueCombos[i-1] = new JComboBox(view.minuteItems);
        for(int fgf = 10; fgf<=59; fgf++)
        {
       view.timeValueCombos[i-1].addItem(fgf);
        }
		  view.timeBoxes[i-1] = new JComboBox(view.secondItems);
        for(int fgf = 10; fgf<=59; fgf++)
        {
       view.timeBoxes[i-1].addItem(fgf);
        }

			  // Despite their names, hourCombos repeats the year list, minuteCombos the month
			  // list, secondCombos the day list, yearCombos the hour list, dayCombos the minute
			  // list and extraSecondCombos the second list.
			  view.hourCombos[i-1] = new JComboBox();
        view.hourCombos[i-1].addItem("yyyy");
		  for(int fgf = 1900; fgf<=2100; fgf++)
		   {
		view.hourCombos[i-1].addItem(fgf);
		   }



       view.minuteCombos[i-1] = new JComboBox(view.monthItems);
			  view.secondCombos[i-1] = new JComboBox(view.dayItems);
        for(int fgf = 10; fgf<=31; fgf++)
        {
       view.secondCombos[i-1].addItem(fgf);
        }


			  view.yearCombos[i-1] = new JComboBox(view.hourItems);
        for(int fgf = 10; fgf<=23; fgf++)
        {
       view.yearCombos[i-1].addItem(fgf);
        }

       view.dayCombos[i-1] = new JComboBox(view.minuteItems);
        for(int fgf = 10; fgf<=59; fgf++)
        {
       view.dayCombos[i-1].addItem(fgf);
        }
			  view.extraSecondCombos[i-1] = new JComboBox(view.secondItems);
        for(int fgf = 10; fgf<=59; fgf++)
        {
       view.extraSecondCombos[i-1].addItem(fgf);
        }

       
				// All date-time combos start disabled; they are set editable so typed values are
				// accepted once enabled.
				view.comparisonCombos[i-1].setEnabled(false);
        view.basicCombos[i-1].setEnabled(false);
        view.textValueCombos[i-1].setEnabled(false);

				 view.dateValueCombos[i-1].setEnabled(false);
				 view.timeValueCombos[i-1].setEnabled(false);
				 view.timeBoxes[i-1].setEnabled(false);
				 view.hourCombos[i-1].setEnabled(false);
				 view.minuteCombos[i-1].setEnabled(false);
				 view.secondCombos[i-1].setEnabled(false);
				 view.yearCombos[i-1].setEnabled(false);
				 view.dayCombos[i-1].setEnabled(false);
				 view.extraSecondCombos[i-1].setEnabled(false);


				view.comparisonCombos[i-1].setEditable(true);
        view.basicCombos[i-1].setEditable(true);
        view.textValueCombos[i-1].setEditable(true);
        view.dateValueCombos[i-1].setEditable(true);
        view.timeValueCombos[i-1].setEditable(true);
        view.timeBoxes[i-1].setEditable(true);


				view.comparisonCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
        view.basicCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
        view.textValueCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
        view.dateValueCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
        view.timeValueCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
        view.timeBoxes[i-1].setPreferredSize(new Dimension(50, fieldHeight));

			 view.hourCombos[i-1].setEditable(true);
       view.minuteCombos[i-1].setEditable(true);
       view.secondCombos[i-1].setEditable(true);
       view.yearCombos[i-1].setEditable(true);
       view.dayCombos[i-1].setEditable(true);
       view.extraSecondCombos[i-1].setEditable(true);

        view.hourCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
       view.minuteCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
       view.secondCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
       view.yearCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
       view.dayCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
       view.extraSecondCombos[i-1].setPreferredSize(new Dimension(50, fieldHeight));
        // Every column gets a browse button bound to its new-value field, whatever its type.
        view.browseButtons[i-1] = new FileBrowseButtonEn(view.filterFields[i-1]);
       
				// For int8 columns the condition checkboxes, the old-value field, the condition
				// label and the AND/OR captions are hidden; the row checkbox, name and new-value
				// widgets stay visible.
				if("int8".equals(typeCol))
				{
					view.uniqueChecks[i-1].setVisible(false);
					view.notNullChecks[i-1].setVisible(false);
					view.restrictionChecks[i-1].setVisible(false);
					view.textFields[i-1].setVisible(false);
          view.typeLabels[i-1].setVisible(false);
          view.headerLabels[i-1].setVisible(false);
          view.hintLabels[i-1].setVisible(false);

        		 }

			// dateBoxes holds the AND/OR controls and starts hidden.
			view.dateBoxes[i-1] = Box.createHorizontalBox();
      view.dateBoxes[i-1].setVisible(false);
			view.valueBoxes[i-1] = Box.createHorizontalBox();
    	view.valueBoxes[i-1].add(Box.createHorizontalGlue());
      view.strutBoxes[i-1] = Box.createHorizontalBox();
      view.strutBoxes[i-1].add(Box.createHorizontalGlue());
        // Row listeners receive this object and the 1-based column number; the primary-key
        // checkbox's listener also gets the type name.
        final String ss1 = typeCol;
				final int g = i;
				view.primaryKeyChecks[i-1].addActionListener(new RowEditToggleListenerEn(this,g,ss1));
				view.uniqueChecks[i-1].addActionListener(new ColumnToggleListener(this,g));

				view.labelPanels[i-1].add(view.primaryKeyChecks[i-1]);
			  view.labelPanels[i-1].add(view.nameLabels[i-1]);

       view.typePanels[i-1].add(view.statusLabels[i-1]);
				// Exact type names choose the new-value widgets: date and time get three combos
				// each, timestamp all six, and anything else, including names like timestamptz,
				// the plain text field.
				if(typeCol.equals("date")) 
				{
          		
				view.valueBoxes[i-1].add(view.comparisonCombos[i-1]);
        view.valueBoxes[i-1].add(view.basicCombos[i-1]);
        view.valueBoxes[i-1].add(view.textValueCombos[i-1]);
				view.checkPanels[i-1].add(view.valueBoxes[i-1]);
				}

				else
				  if(typeCol.equals("time")) 
        {
          		
         view.valueBoxes[i-1].add( view.dateValueCombos[i-1]);
				 view.valueBoxes[i-1].add(view.timeValueCombos[i-1]);
				 view.valueBoxes[i-1].add(view.timeBoxes[i-1]);
         view.checkPanels[i-1].add(view.valueBoxes[i-1]);
				}

        else
					 if(typeCol.equals("timestamp")) 
					 {

					 view.valueBoxes[i-1].add(view.comparisonCombos[i-1]);
					 view.valueBoxes[i-1].add(view.basicCombos[i-1]);
					 view.valueBoxes[i-1].add(view.textValueCombos[i-1]);

					  view.valueBoxes[i-1].add(view.dateValueCombos[i-1]);
					  view.valueBoxes[i-1].add(view.timeValueCombos[i-1]);
					  view.valueBoxes[i-1].add(view.timeBoxes[i-1]);
					  view.checkPanels[i-1].add(view.valueBoxes[i-1]);

					 }

				else
				{
					view.checkPanels[i-1].add(view.filterFields[i-1]);
				}
        // The browse button sits in the blank-headed fourth cell.
        view.constraintPanels[i-1].add(view.browseButtons[i-1]);

			  // The condition cell pairs the unique checkbox with a second copy of the column
			  // label.
			  view.valuePanels[i-1].add(view.uniqueChecks[i-1]);

       view.valuePanels[i-1].add(view.typeLabels[i-1]);

       
				// Every column gets an operator combo, hidden at first: text, date, time and
				// timestamp their own lists, numeric and any other type the comparison operators.
				if(typeCol.equals("text")) 
        {
				  view.operatorCombos[i-1] = new JComboBox(view.textOperators);
        view.operatorCombos[i-1].setVisible(false);
				  view.namePanels[i-1].add(view.operatorCombos[i-1]);
        
				}
				else
					if(typeCol.equals("numeric") )
        {
				  view.operatorCombos[i-1] = new JComboBox(view.comparisonOperators);
          view.operatorCombos[i-1].setVisible(false);
				  view.namePanels[i-1].add(view.operatorCombos[i-1]);
        }
	  		else
					if(typeCol.equals("date") )
        {
				  view.operatorCombos[i-1] = new JComboBox(view.basicComparisonOperators);
          view.operatorCombos[i-1].setVisible(false);
				  view.namePanels[i-1].add(view.operatorCombos[i-1]);
        }

				else
				  if(typeCol.equals("time") )
          {
           view.operatorCombos[i-1] = new JComboBox(view.basicComparisonOperators);
           view.operatorCombos[i-1].setVisible(false);
           view.namePanels[i-1].add(view.operatorCombos[i-1]);
           }

          else
					  if(typeCol.equals("timestamp") )
					  {
						view.operatorCombos[i-1] = new JComboBox(view.basicComparisonOperators);
						view.operatorCombos[i-1].setVisible(false);
						view.namePanels[i-1].add(view.operatorCombos[i-1]);
					   }
					  else
					  {
						view.operatorCombos[i-1] = new JComboBox(view.comparisonOperators);
						view.operatorCombos[i-1].setVisible(false);
						view.namePanels[i-1].add(view.operatorCombos[i-1]);
					  }

			// The old-value cell follows the same type choice as the new-value cell, using the
			// second combo set or the old-value text field.
			if(typeCol.equals("date")) 
				{
      		
				view.strutBoxes[i-1].add(view.hourCombos[i-1]);
        view.strutBoxes[i-1].add(view.minuteCombos[i-1]);
        view.strutBoxes[i-1].add(view.secondCombos[i-1]);
				view.fieldPanels[i-1].add(view.strutBoxes[i-1]);
				}

				else
				  if(typeCol.equals("time")) 
				  {
        
				view.strutBoxes[i-1].add( view.yearCombos[i-1]);
				 view.strutBoxes[i-1].add(view.dayCombos[i-1]);
				 view.strutBoxes[i-1].add(view.extraSecondCombos[i-1]);
        view.fieldPanels[i-1].add(view.strutBoxes[i-1]);
				 }
         else
					 if(typeCol.equals("timestamp")) 
					 {
						
						 view.strutBoxes[i-1].add(view.hourCombos[i-1]);
						 view.strutBoxes[i-1].add(view.minuteCombos[i-1]);
						 view.strutBoxes[i-1].add(view.secondCombos[i-1]);
						 view.strutBoxes[i-1].add( view.yearCombos[i-1]);
						 view.strutBoxes[i-1].add(view.dayCombos[i-1]);
						 view.strutBoxes[i-1].add(view.extraSecondCombos[i-1]);
						 view.fieldPanels[i-1].add(view.strutBoxes[i-1]);
						}

				else
				{
					view.fieldPanels[i-1].add(view.textFields[i-1]);
				}
			  // The last column gets no AND/OR controls, since no condition follows it, and int8
			  // columns get none either; e.g. with three columns, only rows 1 and 2 are filled.
			  // statusLabels holds the same type name as typeCol.
			  if( i < view.columnCount)
				  {
			 		if(!view.statusLabels[i-1].getText().equals("int8"))
					{
					 view.dateBoxes[i-1].add(view.notNullChecks[i-1]);
           view.dateBoxes[i-1].add(Box.createHorizontalStrut(10));
            view.dateBoxes[i-1].add(view.headerLabels[i-1]);
           view.dateBoxes[i-1].add(Box.createHorizontalStrut(10));
           view.dateBoxes[i-1].add(view.restrictionChecks[i-1]);
           view.dateBoxes[i-1].add(Box.createHorizontalStrut(10));
            view.dateBoxes[i-1].add( view.hintLabels[i-1]);
			  	}
          }

				// Columns whose label ends in "extension" keep their eight cells, so the grid
				// stays aligned, but their checkboxes, labels, text fields and operator combo are
				// hidden; the browse button and date-time boxes are not touched here.
				if(realColumn.endsWith("extension"))
				{
				view.primaryKeyChecks[i-1].setVisible(false);
				view.uniqueChecks[i-1].setVisible(false);
				view.notNullChecks[i-1].setVisible(false);
				 view.restrictionChecks[i-1].setVisible(false);

				 view.nameLabels[i-1].setVisible(false);
				 view.typeLabels[i-1].setVisible(false);
         view.headerLabels[i-1].setVisible(false);
         view.hintLabels[i-1].setVisible(false);
         view.statusLabels[i-1].setVisible(false);

				view.textFields[i-1].setVisible(false);
				view.filterFields[i-1].setVisible(false);

				 view.operatorCombos[i-1].setVisible(false);
				}

        view.rowPanels[i-1].add(view.dateBoxes[i-1]);



				// The eight cells go in heading order: column, type, new value, browse, condition,
				// operator, old value, logical operator.
				backupPanel.add(view.labelPanels[i-1]);
				backupPanel.add(view.typePanels[i-1]);
				backupPanel.add(view.checkPanels[i-1]);
        backupPanel.add(view.constraintPanels[i-1]);
				backupPanel.add(view.valuePanels[i-1]);
				backupPanel.add(view.namePanels[i-1]);
				backupPanel.add(view.fieldPanels[i-1]);
				backupPanel.add(view.rowPanels[i-1]);


				}


		 // The grid goes into gridPanel, followed by a row holding the back and update buttons
		 // separated by a 200-pixel strut.
		 view.gridPanel.add(backupPanel);


  JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

  Box hBox = Box.createHorizontalBox();
  hBox.add(Box.createHorizontalGlue());
   hBox.add(view.backButton);
  hBox.add(Box.createHorizontalStrut(200));
   hBox.add(view.updateButton);
  btnPanel.add(hBox);
  view.gridPanel.add(btnPanel);

       // The scrolled form becomes the whole content of the shared child frame, sized 1280 by 770
       // at the top-left corner of the screen.
       easydb_en.childFrame.setContentPane(new JScrollPane(view.gridPanel));
       easydb_en.childFrame.setSize(1280,770);
   easydb_en.childFrame.setLocation(0,0);
   // Listeners are registered once the form is complete; noButton and yesButton are not placed in
   // this form but are wired here too.
   view.backButton.addActionListener(new UpdateBackListenerEn(this));
    view.updateButton.addActionListener(new ChangeConfirmListenerEn(this));
    view.noButton.addActionListener(new ConfirmCloseListener(this));
    view.yesButton.addActionListener(new RunUpdateActionEn(this));
	} catch (final ClassNotFoundException ee)
		{
     // A missing driver class is reported in a plain window titled Result update.
     final JFrame frame = new JFrame();
          frame.setVisible(true);
          frame.setTitle("Result update");
          frame.setContentPane(new JScrollPane(new MessagePanel(ee.getMessage())));
          frame.setSize(900,160);
          frame.setLocation(200,100);
          frame.setIconImage(new ImageIcon("images/logo.gif").getImage());

		}
    catch(final SQLException er)
    {
  // SQL errors, from connecting or querying, are shown in a ResultFrame with the driver's message.
  final JFrame frame = new ResultFrame();
        frame.setVisible(true);
        frame.setTitle("Result update");
        frame.setContentPane(new JScrollPane(new MessagePanel(er.getMessage())));
        frame.setSize(900,160);
           frame.setLocation(200,100);
        frame.setIconImage(new ImageIcon("images/logo.gif").getImage());

    }
		catch(final OutOfMemoryError err)
		{
			// Out-of-memory errors get a fixed message instead of the error's own.
			final JFrame frame = new JFrame();
           frame.setVisible(true);

           frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
           frame.setSize(900,160);
           frame.setLocation(200,100);
    frame.setIconImage(new ImageIcon("images/logo.gif").getImage());

		}
		catch(final IndexOutOfBoundsException error1)
    {
   // Index errors, such as an item text without a space, get a fixed retry message.
   final JFrame frame = new JFrame();
          frame.setVisible(true);
          frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
          frame.setSize(900,160);
          frame.setLocation(200,100);
    frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
    }


	}






}

/*
 * Drives a remote unit over SMS from a Java ME phone. Menus and forms build text commands of the
 * form "#" + stored code + opcode + argument, sendCommand sends them through SmsReceiver and logs
 * them as outgoing, and replies come back through onMessage. Incoming text is accepted only from
 * the stored number; dispatchResponse then routes it by prefix to a handler that cuts values at
 * fixed offsets and shows a logged alert, a map or an alarm with sound and vibration. Two values,
 * deviceNumber and adminNumber, are shared by every path: they are loaded from the record store at
 * first start, rewritten on login and by some replies, and until both exist the login form is
 * shown instead of the main menu. commandAction is the single listener for every screen and tells
 * screens apart by identity against fields that hold the most recently shown instance, so each
 * show method stores its screen before displaying it.
 */
package com.galtabex.mobimap;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStoreException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.TextMessage;

import unnamed.AdminFormFactory;
import unnamed.ReportFormFactory;
import unnamed.MessageHandler;
import unnamed.CoordsFormFactory;
import unnamed.RemoveUserFormFactory;
import unnamed.SoundMenuFactory;
import unnamed.NotifyMenuFactory;
import unnamed.DeviceMenuFactory;
import unnamed.Theme;
import unnamed.ConfirmForm;
import unnamed.PasswordForm;
import unnamed.CircleRadiusForm;
import unnamed.MessageLog;
import unnamed.UssdForm;
import unnamed.MessageFormatter;
import unnamed.SmsReceiver;
import unnamed.ErrorReportForm;
import unnamed.RecordDatabase;
import unnamed.BaseScreen;
import unnamed.PersianDateTime;
import unnamed.FormScreen;
import unnamed.CheckRangeForm;
import unnamed.CoordinateForm;
import unnamed.OutputMenuFactory;
import unnamed.Menu;
import unnamed.LockFormFactory;
import unnamed.RecordCodec;
import unnamed.RadiusFormFactory;
import unnamed.ReportMenuFactory;
import unnamed.AlarmNotice;
import unnamed.ConfigFormFactory;
import unnamed.SimMenuFactory;
import unnamed.AlarmPlayer;
import unnamed.ManagerNumberForm;
import unnamed.SystemMenuScreen;
import unnamed.ListenNumberForm;
import unnamed.MessageScreen;
import unnamed.ClearPasswordForm;
import unnamed.IdNamePair;
import unnamed.LoginForm;
import unnamed.MapCanvas;
import unnamed.SplashScreen;
import unnamed.ActivationForm;
import unnamed.ManagementMenu;
import unnamed.NewUserScreen;

/**
 * Serves as the one MessageHandler registered with SmsReceiver and the one CommandListener of
 * every screen it creates, so all user input and every accepted reply run through this object and
 * share its fields; no shown method is synchronized.
 */
public class MobiMapMidlet extends MIDlet implements MessageHandler,
		CommandListener {
	/**
	 * Item order is fixed by the constructor: the switch in commandAction maps index 0 to the
	 * first addItem call through index 11 to the last, so inserting or moving an item means
	 * renumbering those cases.
	 */
	Menu mainMenu;
	/**
	 * Attached to mainMenu only; commandAction answers it with exitApp, the same action as the
	 * last menu item.
	 */
	Command exitCommand;
	/**
	 * Delivered to commandAction when a mainMenu item is chosen and compared there by identity, so
	 * a different Command object would fall through every branch.
	 */
	Command selectCommand;
	/**
	 * Set in startApp. Every show method and every reply handler reads it, so none of them may run
	 * before the first startApp call.
	 */
	Display display;
	/**
	 * Created once in startApp with the stored adminNumber; its fields feed deviceNumber and
	 * adminNumber when its login command fires.
	 */
	LoginForm loginForm;

	/**
	 * The text placed right after "#" in nearly every outgoing command. It comes from the login
	 * form's password field, is persisted as record 1, and is overwritten by the CG01 and CG08
	 * replies.
	 */
	private String deviceNumber;

	/**
	 * Phone number of the remote unit. isFromDevice accepts replies only from it, and it is passed
	 * to SmsReceiver.setSenderName before any send. Persisted as record 2; saveSettings rewrites a
	 * leading "0" into "+98" before storing, so the field holds the rewritten form afterwards.
	 */
	private String adminNumber;

	/**
	 * The same port string is registered with PushRegistry and handed to SmsReceiver, so changing
	 * it here changes both ends of incoming delivery at once.
	 */
	private String smsPort = "56789";

	/**
	 * Classpath resource that startAlarm loads each time the RI01 report arrives, played with the
	 * MIME type below.
	 */
	private String alarmSoundPath = "/policearrive.wav";

	private String alarmSoundType = "audio/x-wav";

	/**
	 * Shared instance from AlarmPlayer.getInstance; startAlarm loads and starts it, stopAlarm
	 * stops it, and both the RI05 report and the notice's stop command call stopAlarm.
	 */
	private AlarmPlayer alarmPlayer;
	/**
	 * Shown by startApp for 3000 ms before the first real screen replaces it.
	 */
	private SplashScreen splashScreen;
	/**
	 * Holds the most recent alarm notice, or null until the first RI01 report; commandAction and
	 * the RI05 branch compare and dismiss it by identity.
	 */
	private AlarmNotice alarmNotice;
	/**
	 * Null until startApp finds both stored numbers or the user logs in. sendCommand relies on it,
	 * and the login path creates it only when still null, so one receiver serves the whole
	 * session.
	 */
	private SmsReceiver smsReceiver;
	/**
	 * Opened and closed around each load and save rather than kept open between them.
	 */
	private RecordDatabase recordStore;
	/**
	 * loadSettings and saveSettings must use the same store name for stored numbers to survive a
	 * restart.
	 */
	private String recordStoreName = "mobimaodb";
	/**
	 * Read only in onMessage, where true makes an incoming message first return the display to
	 * mainMenu; restoreMainMenu clears it. No shown code sets it to true.
	 */
	private boolean returnToMenuPending = false;
	/**
	 * Singleton log shared with other screens: append stores incoming replies and alerts,
	 * appendOutgoing stores sent commands.
	 */
	private MessageLog messageLog;
	private ConfigFormFactory configForm;
	private Menu configScreen;
	private AdminFormFactory adminFormFactory;
	private Menu adminScreen;
	/**
	 * Alert titles waiting while an alert is already on screen. showLoggedAlert appends, and the
	 * alert's OK branch in commandAction removes index 0, so queued titles appear in arrival
	 * order.
	 */
	private Vector pendingMessages;
	/**
	 * Replaced on every showAlertForm call; commandAction uses it to find the OK command and the
	 * screen to return to.
	 */
	private MessageScreen alertForm;
	/**
	 * Form of the latest alert. showLoggedAlert compares it with the current screen to choose
	 * between queueing and showing.
	 */
	private FormScreen alertScreen;
	private FormScreen loginScreen;
	/**
	 * Keeps the setup in startApp to a single run, since the platform calls startApp again
	 * whenever the MIDlet resumes from pause.
	 */
	private boolean initialized = false;
	/**
	 * Each submenu pairs a factory with the Menu it last produced. The factory is created on first
	 * use and kept; the Menu field is reassigned on every show, and commandAction identifies the
	 * active submenu by comparing with that field.
	 */
	private DeviceMenuFactory deviceMenuFactory;
	private Menu deviceMenu;
	private ReportMenuFactory reportMenuFactory;
	private Menu reportMenu;
	private OutputMenuFactory outputMenuFactory;
	private Menu outputMenu;
	private SimMenuFactory simMenuFactory;
	private Menu simMenu;
	private SystemMenuScreen deviceInfoMenuFactory;
	private Menu deviceInfoMenu;
	private ManagementMenu batteryMenuFactory;
	private Menu batteryMenu;
	private SoundMenuFactory soundMenuFactory;
	private Menu soundMenu;
	private NotifyMenuFactory notifyMenuFactory;
	private Menu notifyMenu;
	/**
	 * Form pairs follow the submenu scheme: the factory is kept after first use and the form field
	 * is updated on each show. commandAction reads input fields through the factory, so factory
	 * and form must come from the same show call.
	 */
	ManagerNumberForm phoneFormFactory;
	FormScreen phoneForm;
	ConfirmForm simChargeFormFactory;
	FormScreen simChargeForm;
	CheckRangeForm timeWindowFormFactory;
	FormScreen timeWindowForm;
	RemoveUserFormFactory removeUserFormFactory;
	FormScreen removeUserForm;
	CoordinateForm geofenceCenterFormFactory;
	FormScreen geofenceCenterForm;
	ErrorReportForm textFormFactory;
	FormScreen textForm;
	CoordsFormFactory coordsFormFactory;
	FormScreen coordsForm;
	CircleRadiusForm geofenceRadiusFormFactory;
	FormScreen geofenceRadiusForm;
	RadiusFormFactory radiusFormFactory;
	FormScreen radiusForm;
	/**
	 * Rebuilt for each position shown; commandAction routes back and zoom commands only for the
	 * latest instance.
	 */
	private MapCanvas mapScreen;
	ListenNumberForm listenNumberFormFactory;
	FormScreen listenNumberForm;
	ActivationForm minCreditFormFactory;
	FormScreen minCreditForm;
	PasswordForm passwordFormFactory;
	FormScreen passwordForm;
	NewUserScreen groupEditFormFactory;
	FormScreen groupEditForm;
	ClearPasswordForm forgetFormFactory;
	FormScreen forgetForm;
	ReportFormFactory reportFormFactory;
	FormScreen reportForm;
	UssdForm creditReadFormFactory;
	FormScreen creditReadForm;
	LockFormFactory lockFormFactory;
	FormScreen lockForm;

	/**
	 * Builds everything that needs no Display: the splash, the main menu with its commands, the
	 * log handle and the message queue. Settings, the record store and the SMS receiver wait for
	 * startApp.
	 */
	public MobiMapMidlet() {
		splashScreen = new SplashScreen("/splash.png", 0xffffff);
		alarmPlayer = AlarmPlayer.getInstance();
		// Twelve items are added below, indexes 0 to 11, matching the cases in the mainMenu switch
		// of commandAction.
		mainMenu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0633\u0627\u0645\u0627\u0646\u0647 GP-20", Choice.IMPLICIT);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a GPS \u0648 \u0645\u06a9\u0627\u0646 \u06cc\u0627\u0628\u06cc", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u06af\u0631\u0648\u0647 \u0647\u0627", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u062a\u0642\u0648\u06cc\u0645 \u0648 \u0633\u0627\u0639\u062a", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0632\u062f\u06af\u06cc\u0631 \u0648 \u0645\u0648\u062a\u0648\u0631 \u062e\u0648\u062f\u0631\u0648", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0628\u0627\u0637\u0631\u06cc \u062f\u0633\u062a\u06af\u0627\u0647", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u062c\u0632\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0633\u06cc\u0633\u062a\u0645", null);
		mainMenu.addItem("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0633\u0627\u06cc\u0631 \u0627\u062c\u0632\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645", null);
		mainMenu.addItem("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631", null);
		mainMenu.addItem("\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u0648\u0631\u0648\u062f\u06cc", null);
		mainMenu.addItem("\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u062e\u0631\u0648\u062c\u06cc", null);
		mainMenu.addItem("\u062e\u0631\u0648\u062c", null);

		// EXIT type with priority 0 and ITEM type with priority 1; in MIDP a lower priority value
		// places a command ahead when soft keys are laid out.
		exitCommand = new Command("\u062e\u0631\u0648\u062c", Command.EXIT,
				0);
		selectCommand = new Command("\u0627\u0646\u062a\u062e\u0627\u0628",
				Command.ITEM, 1);
		// With the select command set, choosing an item reaches commandAction as selectCommand,
		// which the mainMenu branch then switches on by index.
		mainMenu.setSelectCommand(selectCommand);
		mainMenu.addCommand(exitCommand);
		mainMenu.setCommandListener(this);

		messageLog = MessageLog.getInstance();
		// Created empty; showLoggedAlert adds to it only while an alert is on screen.
		pendingMessages = new Vector();
	}

	protected void startApp() {
		// Theme's static display and midlet references are refreshed on every call, while
		// everything after the guard runs once per process.
		Theme.display = Display.getDisplay(this);
		Theme.midlet = this;
		if (!initialized) {
			initialized = true;
			// Registers the push connection before any receiver exists, so an SMS to the port can
			// launch this class even while it is not running.
			registerPushConnection();
			display = Display.getDisplay(this);
			recordStore = new RecordDatabase();
			// Must run before the LoginForm constructor, which receives the loaded adminNumber.
			loadSettings();
			loginForm = new LoginForm(adminNumber);
			loginScreen = loginForm.getForm();
			loginScreen.setCommandListener(this);
			BaseScreen screen;
			// Either stored value being empty sends the user to the login form first; the receiver
			// is then created by the login branch of commandAction. With both present the receiver
			// starts now and the main menu follows the splash.
			if (RecordCodec.isEmpty(adminNumber)
					|| RecordCodec.isEmpty(deviceNumber)) {
				screen = loginForm.getForm();
			} else {
				screen = mainMenu;
				smsReceiver = new SmsReceiver(smsPort);
				smsReceiver.setSenderName(adminNumber);
				smsReceiver.addListener(this);
			}
			// The splash stays for 3000 ms, then the chosen screen replaces it.
			splashScreen.showFor(display, screen, 3000L);
		}

	}

	/**
	 * Reuses the form built in startApp, so its login command still routes through the loginForm
	 * branch of commandAction, which re-saves both numbers and updates the receiver.
	 */
	public void showLoginForm() {
		Theme.setScreen(display, loginScreen);
	}

	public void registerPushConnection() {
		String connection = "sms://:" + smsPort;
		String handler = getClass().getName();
		String addr = "*";
		try {
			PushRegistry.registerConnection(connection, handler, addr);
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Builds a fresh factory and screen on every call, unlike the submenus; its back command
	 * returns to mainMenu.
	 */
	private void showConfigScreen() {
		configForm = new ConfigFormFactory();
		configScreen = configForm.getForm();
		configScreen.setCommandListener(this);
		Theme.setScreen(display, configScreen);

	}

	/**
	 * Same pattern as showConfigScreen: a new factory per visit, and back returns to mainMenu.
	 */
	private void showAdminScreen() {
		adminFormFactory = new AdminFormFactory();
		adminScreen = adminFormFactory.getForm();
		adminScreen.setCommandListener(this);
		Theme.setScreen(display, adminScreen);
	}

	/**
	 * Asks the unit for its position with opcode NSR. The success reply starts with the CN04 NSR
	 * tag, ends in ":OK" and is handed to parseGpsReport by handleNotifyResponse.
	 */
	private void requestLocation() {
		sendCommand("#" + deviceNumber + "NSR", "\u062a\u0639\u06cc\u06cc\u0646 \u0645\u0648\u0642\u0639\u06cc\u062a \u062e\u0648\u062f\u0631\u0648");
	}

	/**
	 * Cuts the report at six markers that must appear in this order: "A:", "Lt:", "Ln:", "S:",
	 * "T:", "G:". Each field is the text between one marker and the next. For a payload ending
	 * "A:x Lt:35.70 Ln:51.42 S:20 T:88/10/12 G:V", latitude is " 35.70 " and the fix character is
	 * 'V'. A missing marker gives index -1 and substring throws StringIndexOutOfBoundsException,
	 * which this method does not catch.
	 */
	private void parseGpsReport(String data) {
		int aIndex = data.indexOf("A:");
		int ltIndex = data.indexOf("Lt:");
		int lnIndex = data.indexOf("Ln:");
		int sIndex = data.indexOf("S:");
		int tIndex = data.indexOf("T:");
		int gIndex = data.indexOf("G:");

		// Starts at aIndex rather than aIndex + 2, so the address keeps its own "A:" marker.
		String address = data.substring(aIndex, ltIndex);
		// Offsets skip each marker's length, 3 for "Lt:" and "Ln:", 2 for the others; surrounding
		// spaces stay and are trimmed later in showMapScreen.
		String latitude = data.substring(ltIndex + 3, lnIndex);
		String longitude = data.substring(lnIndex + 3, sIndex);
		String speed = data.substring(sIndex + 2, tIndex);
		String date = data.substring(tIndex + 2, gIndex);
		// Reads the single character two places after "G:"; a payload ending right after "G:"
		// throws here.
		char gpsFix = data.charAt(gIndex + 2);
		// 'V' opens the map with the parsed values; any other character shows the fixed English
		// alert over the current screen.
		if (gpsFix == 'V') {
			showMapScreen(address, longitude, latitude, speed, date, gpsFix);
		} else {
			showLoggedAlert("Invalid GPS", "GPS information is invalid",
					display.getCurrent());
		}
	}

	/**
	 * Reads record 1 into deviceNumber and record 2 into adminNumber, but only when the store
	 * holds more than one record. A missing record leaves its field unchanged, null on a first
	 * run, which startApp treats as not logged in. Any exception is printed and the fields keep
	 * whatever was read before it.
	 */
	private void loadSettings() {
		try {
			recordStore.open(recordStoreName);
			if (recordStore.size() > 1) {
				IdNamePair deviceRecord = recordStore.findRecord(1);
				if (deviceRecord != null) {
					deviceNumber = deviceRecord.getName();
				}

				IdNamePair adminRecord = recordStore.findRecord(2);
				if (adminRecord != null) {
					adminNumber = adminRecord.getName();
				}
			}

			recordStore.close();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites adminNumber, for example "0123" to "+98123", then resets the store and writes
	 * records 1 and 2 in that order, the ids loadSettings looks up. The field keeps the rewritten
	 * value, so isFromDevice and later saves see the same form.
	 */
	private void saveSettings() {
		// adminNumber must be non-null here; this check sits outside the try, so a
		// NullPointerException would reach the caller.
		if (adminNumber.startsWith("0")) {
			adminNumber = "+98" + adminNumber.substring(1);
		}
		try {
			recordStore.open(recordStoreName);
			recordStore.reset();
			recordStore.addRecord(new IdNamePair(1, deviceNumber));
			recordStore.addRecord(new IdNamePair(2, adminNumber));
			recordStore.close();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by the CG01 and CG08 replies; saving rewrites both records, so adminNumber is stored
	 * again along with the new value.
	 */
	private void setDeviceNumber(String number) {
		deviceNumber = number;
		saveSettings();
	}

	/**
	 * Entry point for messages from SmsReceiver. Only text messages that pass isFromDevice reach
	 * dispatchResponse; others are dropped with no alert and no log entry.
	 */
	public void onMessage(Message message) {
		// Runs before the sender check, so even a rejected message clears the flag and returns to
		// mainMenu.
		if (returnToMenuPending) {
			restoreMainMenu();
		}
		if (message instanceof TextMessage && isFromDevice(message)) {
			String text = ((TextMessage) message).getPayloadText();
			dispatchResponse(text);

		}

	}

	private boolean isFromDevice(Message message) {
		String address = message.getAddress();
		if (address == null || RecordCodec.isEmpty(adminNumber)) {
			return false;
		}
		if (address.startsWith("sms://")) {
			address = address.substring(6);
		}
		int portIndex = address.indexOf(':');
		if (portIndex >= 0) {
			address = address.substring(0, portIndex);
		}
		return toInternational(address.trim()).equals(
				toInternational(adminNumber.trim()));
	}

	/**
	 * Rewrites only a leading "0" into "+98"; numbers starting with "+" or any other digit pass
	 * through unchanged.
	 */
	private String toInternational(String number) {
		if (number.startsWith("0")) {
			return "+98" + number.substring(1);
		}
		return number;
	}

	/**
	 * Logs, then displays one alert. The log line joins title, body, the PersianDateTime.format(2)
	 * text and a trailing "0" with "|". Only the title reaches the screen. When an alert is
	 * already current the title is queued instead, and each OK shows the next one with the same
	 * return screen as the alert being closed.
	 */
	public void showLoggedAlert(String body, String title,
			Displayable nextForm) {

		String logMessage = title + "|" + body + "|"
				+ new PersianDateTime().format(2)
				+ "|0";
		IdNamePair record = new IdNamePair(logMessage);
		messageLog.append(record);

		// Without the null check, a null current screen before any alert would equal the null
		// field and the title would be queued with no alert on screen to drain it.
		if (alertScreen != null && display.getCurrent() == alertScreen) {
			pendingMessages.addElement(title);
		} else {
			showAlertForm(title, nextForm);
		}
	}

	/**
	 * Creates a new MessageScreen each time and stores it in both alert fields before showing it,
	 * so the identity check in commandAction matches this instance. nextForm is kept by the screen
	 * and read back through getNextScreen when OK is pressed.
	 */
	public void showAlertForm(String body, Displayable nextForm) {
		alertForm = new MessageScreen(body, nextForm);
		alertScreen = alertForm.getForm();
		alertScreen.setCommandListener(this);
		Theme.setScreen(display, alertScreen);
	}

	/**
	 * Routes a reply by its leading letters: one fixed error reply by exact match, "R" and "W" by
	 * one letter, the rest by two-letter groups. A reply matching none is ignored without an alert
	 * or log entry. Each handler receives the whole text and cuts values at fixed offsets.
	 */
	private void dispatchResponse(String data) {
		// Matched whole before the prefix checks; no prefix below starts with "C0", so a later
		// branch could not catch it either.
		if (data.equals("C000:GP-20:PEr")) {
			showLoggedAlert(data, "\u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u062f\u0633\u062a\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u06a9\u0647 \u0639\u0644\u062a \u0622\u0646 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0631\u0645\u0632 \u0646\u0627\u062f\u0631\u0633\u062a \u0628\u0627\u0634\u062f.", display.getCurrent());
		} else if (data.startsWith("R")) {
			handleRemoteResponse(data);
		} else if (data.startsWith("W")) {
			handleWirelessResponse(data);
		} else if (data.startsWith("CG")) {
			handleGroupResponse(data);
		} else if (data.startsWith("CT")) {
			handleTimeResponse(data);
		} else if (data.startsWith("CO")) {
			handleOutputResponse(data);
		} else if (data.startsWith("CI")) {
			handleIoResponse(data);
		} else if (data.startsWith("CC")) {
			handleSimResponse(data);
		} else if (data.startsWith("CD")) {
			handleDeviceResponse(data);
		} else if (data.startsWith("CB")) {
			handleBatteryResponse(data);
		} else if (data.startsWith("CE")) {
			handleSoundResponse(data);
		} else if (data.startsWith("CN")) {
			handleNotifyResponse(data);
		}
	}

	/**
	 * Three reply groups handled alike: a success reply matches a 14-character tag prefix and the
	 * ":OK" suffix, and the value between them is shown; a failure reply matches the exact tag
	 * plus ":Er". For a tag followed by "85:OK", substring(14, length - 3) yields "85".
	 */
	private void handleBatteryResponse(String data) {
		if (data.startsWith("CB01:GP-20:BRM") && data.endsWith(":OK")) {
			// Cuts after the 14-character tag and before the 3-character ":OK"; an empty value
			// gives an empty string rather than an error.
			String number = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 \u0631\u062e \u062f\u0627\u062f\u0646 \u0642\u0637\u0639\u06cc \u0628\u0627\u0637\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 (" + number
					+ ") \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CB01:GP-20:BRM:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0645\u062a\u0646 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0642\u0637\u0639 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CB02:GP-20:BXM") && data.endsWith(":OK")) {
			String number = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 \u0631\u062e \u062f\u0627\u062f\u0646 \u062a\u062e\u0644\u06cc\u0647 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 (" + number
					+ ") \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CB02:GP-20:BXM:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0645\u062a\u0646 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062a\u062e\u0644\u06cc\u0647 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CB03:GP-20:BBR") && data.endsWith(":OK")) {
			String number = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u0645\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 " + number
					+ " \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CB03:GP-20:BBR:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0646\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}
	}

	/**
	 * EAA, EAD and EVN replies. Only EVN carries a value, cut after its 14-character tag; the
	 * others are matched whole, including their ":OK" or ":Er" ending.
	 */
	private void handleSoundResponse(String data) {
		if (data.equals("CE01:GP-20:EAA:OK")) {
			showLoggedAlert(data, "\u0627\u0645\u06a9\u0627\u0646 \u0634\u0646\u0648\u062f \u0635\u062f\u0627\u06cc \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0631\u0648 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CE01:GP-20:EAA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0645\u06a9\u0627\u0646 \u0634\u0646\u0648\u062f \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0631\u0648 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CE03:GP-20:EVN") && data.endsWith(":OK")) {
			String number = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u0634\u0645\u0627\u0631\u0647 " + number + " \u0628\u0631\u0627\u06cc \u0634\u0646\u0648\u062f \u0630\u062e\u06cc\u0631\u0647 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CE03:GP-20:EVN:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0639\u0631\u06cc\u0641 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0628\u0631\u0627\u06cc \u0634\u0646\u0648\u062f \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CE02:GP-20:EAD:OK")) {
			showLoggedAlert(data, "\u0627\u0645\u06a9\u0627\u0646 \u0634\u0646\u0648\u062f \u0635\u062f\u0627\u06cc \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0631\u0648 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CE02:GP-20:EAD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0645\u06a9\u0627\u0646 \u0634\u0646\u0648\u062f \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0631\u0648 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}

	}

	/**
	 * Credit replies: the CT, CV, CR and CP success replies carry a value after a 13-character
	 * tag, so a tag followed by "5000:OK" gives "5000"; CA and CD replies are matched whole.
	 */
	private void handleSimResponse(String data) {
		if (data.startsWith("CC01:GP-20:CT") && data.endsWith(":OK")) {
			String number = data.substring(13, data.length() - 3);
			showLoggedAlert(data, "\u062f\u0648\u0631\u0647 \u0632\u0645\u0627\u0646\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a " + number
					+ " \u062f\u0642\u06cc\u0642\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CC01:GP-20:CT:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u062f\u0648\u0631\u0647 \u0632\u0645\u0627\u0646\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CC02:GP-20:CV") && data.endsWith(":OK")) {
			String number = data.substring(13, data.length() - 3);
			showLoggedAlert(data, "\u0645\u0642\u062f\u0627\u0631 \u062d\u062f\u0627\u0642\u0644 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a " + number
					+ " \u0631\u06cc\u0627\u0644 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CC02:GP-20:CV:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u062d\u062f\u0627\u0642\u0644 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CC06:GP-20:CR") && data.endsWith(":OK")) {
			String number = data.substring(13, data.length() - 3);
			showLoggedAlert(data, "\u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f. \u0627\u0639\u062a\u0628\u0627\u0631 \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 " + number
					+ " \u0631\u06cc\u0627\u0644 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CC06:GP-20:CR:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0634\u06cc\u0648\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc\u0632\u0627\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CC03:GP-20:CA:OK")) {
			showLoggedAlert(data, "\u0648\u06cc\u0698\u06af\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CC03:GP-20:CA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CC04:GP-20:CD:OK")) {
			showLoggedAlert(data, "\u0648\u06cc\u0698\u06af\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f", display.getCurrent());
		} else if (data.equals("CC04:GP-20:CD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CC05:GP-20:CP") && data.endsWith(":OK")) {
			String number = data.substring(13, data.length() - 3);
			showLoggedAlert(data, "\u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0634\u0627\u0631\u0698 \u06af\u0631\u062f\u06cc\u062f. \u0627\u0639\u062a\u06cc\u0627\u0631 \u062c\u062f\u06cc\u062f \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a " + number + " \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CC05:GP-20:CP:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0634\u0627\u0631\u0698 \u06a9\u0631\u062f\u0646 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}

	}

	/**
	 * Error replies are checked first with exact equality. TS and TR success replies carry a fixed
	 * 17-character time, the length of the "yy/MM/dd-HH:mm:ss" text that sendDateTime builds.
	 */
	private void handleTimeResponse(String data) {
		if (data.equals("CT02:GP-20:TS:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062a\u0646\u0638\u06cc\u0645 \u0633\u0627\u0639\u062a \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CT02:GP-20:TS") && data.endsWith(":OK")) {
			// Takes characters 13 through 29, starting right after the 13-character tag; a shorter
			// reply throws StringIndexOutOfBoundsException.
			String time = data.substring(13, 30);
			showLoggedAlert(data, "\u0633\u0627\u0639\u062a \u0633\u06cc\u0633\u062a\u0645 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0631\u0648\u06cc " + time + " \u062a\u0646\u0638\u06cc\u0645 \u0634\u062f.", display.getCurrent());
		} else if (data.startsWith("CT01:GP-20:TR") && data.endsWith(":OK")) {
			// Starts one character later than the TS branch, at index 14, and again takes 17
			// characters.
			String time = data.substring(14, 31);
			showLoggedAlert(data, "\u0633\u0627\u0639\u062a \u0633\u06cc\u0633\u062a\u0645 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 " + time + " \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CT01:GP-20:TR:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062e\u0648\u0627\u0646\u062f\u0646 \u0633\u0627\u0639\u062a \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}

	}

	/**
	 * Handles NS, NG, NI, NR and NF0 replies in two chains. The first covers CN01 to CN13, CN15
	 * and CN16; the second, a separate if after it, covers CN14 and CN17 to CN20. Their tags
	 * differ, so at most one branch in either chain matches a reply.
	 */
	private void handleNotifyResponse(String data) {
		if (data.startsWith("CN01:GP-20:NSI") && data.endsWith(":OK")) {
			// Character 14, right after the 14-character tag, is the unit, 'S' or 'M', the letters
			// sendSmsInterval appends; any other letter shows nothing. The amount runs up to
			// ":OK", so "S30:OK" gives unit 'S' and amount "30".
			char type = data.charAt(14);
			String amount = data.substring(15, data.length() - 3);
			if (type == 'S') {
				showLoggedAlert(data, "\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 " + amount + " \u062b\u0627\u0646\u06cc\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
			} else if (type == 'M') {
				showLoggedAlert(data, "\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 " + amount + " \u062f\u0642\u06cc\u0642\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
			}
		} else if (data.equals("CN01:GP-20:NSI:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634 \u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN02:GP-20:NSA:OK")) {
			showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634 \u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN02:GP-20:NSA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN03:GP-20:NSD:OK")) {
			showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634 \u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN03:GP-20:NSD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN04:GP-20:NSR:Er")) {
			// The NSR error is matched before the success case; both start with the same tag, but
			// only the success reply ends in ":OK".
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CN04:GP-20:NSR") && data.endsWith(":OK")) {
			// A position reply goes to parseGpsReport, which may open the map instead of an alert,
			// so it is not logged here.
			parseGpsReport(data);
		} else if (data.startsWith("CN05:GP-20:NGI") && data.endsWith(":OK")) {
			// Same layout as the NSI reply: unit letter at index 14 as appended by
			// sendGprsInterval, then the amount up to ":OK".
			char type = data.charAt(14);
			String amount = data.substring(15, data.length() - 3);
			if (type == 'S') {
				showLoggedAlert(data, "\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS " + amount + " \u062b\u0627\u0646\u06cc\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
			} else if (type == 'M') {
				showLoggedAlert(data, "\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS " + amount + " \u062f\u0642\u06cc\u0642\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
			}
		} else if (data.equals("CN05:GP-20:NGI:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634 \u0647\u0627 \u0628\u0627 GPRS \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CN06:GP-20:NGN") && data.endsWith(":OK")) {
			// Attempt count between the 14-character tag and ":OK", shown unchanged.
			String num = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u062a\u0639\u062f\u0627\u062f \u062a\u0644\u0627\u0634\u0647\u0627 \u0628\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 GPRS \u062a\u0639\u062f\u0627\u062f " + num + " \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN06:GP-20:NGN:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u062a\u0646\u0638\u06cc\u0645 \u062a\u0639\u062f\u0627\u062f \u062a\u0644\u0627\u0634\u0647\u0627 \u0628\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 GPRS \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN07:GP-20:NGA:OK")) {
			showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN07:GP-20:NGA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN08:GP-20:NGD:OK")) {
			showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN08:GP-20:NGD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN09:GP-20:NIA:OK")) {
			showLoggedAlert(data, "\u062d\u0627\u0644\u062a \u062e\u0648\u0627\u0628 \u062e\u0648\u062f\u0631\u0648 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN09:GP-20:NIA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u062e\u0648\u0627\u0628 \u062e\u0648\u062f\u0631\u0648 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN10:GP-20:NID:OK")) {
			showLoggedAlert(data, "\u062d\u0627\u0644\u062a \u062e\u0648\u0627\u0628 \u062e\u0648\u062f\u0631\u0648 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN10:GP-20:NID:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u062e\u0648\u0627\u0628 \u062e\u0648\u062f\u0631\u0648 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN11:GP-20:NRA:OK")) {
			showLoggedAlert(data, "\u062d\u0627\u0644\u062a \u0633\u0631\u0642\u062a \u0633\u06cc\u0633\u062a\u0645 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN11:GP-20:NRA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u0631\u0642\u062a \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN13:GP-20:NRN:OK")) {
			showLoggedAlert(data, "\u0628\u0631\u06af\u0634\u062a \u0628\u0647 \u062d\u0627\u0644\u062a \u0639\u0627\u062f\u06cc \u0627\u0632 \u062d\u0627\u0644\u062a \u0627\u0631\u0633\u0627\u0644 \u0633\u0631\u0642\u062a \u062e\u0648\u062f\u0631\u0648 \u0627\u0646\u062c\u0627\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN13:GP-20:NRN:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0628\u0631\u06af\u0634\u062a \u0628\u0647 \u062d\u0627\u0644\u062a \u0639\u0627\u062f\u06cc \u0627\u0632 \u062d\u0627\u0644\u062a \u0627\u0631\u0633\u0627\u0644 \u0633\u0631\u0642\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN12:GP-20:NRD:OK")) {
			showLoggedAlert(data, "\u062d\u0627\u0644\u062a \u0633\u0631\u0642\u062a \u0633\u06cc\u0633\u062a\u0645 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN12:GP-20:NRD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u0631\u0642\u062a \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CN15:GP-20:NF0c") && data.endsWith(":OK")) {
			// The NF0c reply carries "LAT", "LON" and "GPS" markers; each value starts four
			// characters after its marker, skipping the marker and one separator. Both coordinates
			// fill MessageFormatter template 0 when the fix character is 'V'; any other character
			// shows the failure text instead.
			int latIndex = data.indexOf("LAT");
			int lonIndex = data.indexOf("LON");
			int gpsIndex = data.indexOf("GPS");
			String latitude = data.substring(latIndex + 4, lonIndex);
			String longitude = data.substring(lonIndex + 4, gpsIndex);
			char gps = data.charAt(gpsIndex + 4);
			String params[] = { latitude, longitude };
			if (gps == 'V') {
				showLoggedAlert(data, MessageFormatter.format(0, params), display.getCurrent());
			} else {
				showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0639\u0631\u06cc\u0641 \u0645\u0648\u0642\u0639\u06cc\u062a \u0641\u0639\u0644\u06cc \u062e\u0648\u062f\u0631\u0648 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0645\u0631\u06a9\u0632 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
			}
		} else if (data.equals("CN15:GP-20:NF0c:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0639\u0631\u06cc\u0641 \u0645\u0648\u0642\u0639\u06cc\u062a \u0641\u0639\u0644\u06cc \u062e\u0648\u062f\u0631\u0648 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0645\u0631\u06a9\u0632 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CN16:GP-20:NF0C") && data.endsWith(":OK")) {
			// Splits the NF0C reply at its first comma: the first value starts after the
			// 15-character tag and the second ends before ":OK", the "first,second" order
			// sendGeofenceCenter sends. Without a comma indexOf gives -1 and substring throws.
			int x1 = data.indexOf(",");
			String param1 = data.substring(15, x1);
			String param2 = data.substring(x1 + 1, data.length() - 3);
			String params[] = { param1, param2 };
			showLoggedAlert(data, MessageFormatter.format(1, params), display.getCurrent());
		} else if (data.equals("CN16:GP-20:NF0C:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0645\u0631\u06a9\u0632 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}

		// A second chain, evaluated even after a branch above ran; its tags never match those
		// above, so one reply never shows two alerts.
		if (data.startsWith("CN14:GP-20:NF0R") && data.endsWith(":OK")) {
			// Radius text between the 15-character tag and ":OK", inserted unchanged.
			String radius = data.substring(15, data.length() - 3);
			showLoggedAlert(data, "\u0634\u0639\u0627\u0639 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc " + radius + " \u0645\u062a\u0631 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN14:GP-20:NF0R:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0634\u0639\u0627\u0639 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CN17:GP-20:NF0E") && data.endsWith(":OK")) {
			// Character 15 is the letter sendGeofenceAlarmType appends, 'I' or 'O'; any other
			// letter shows nothing.
			char c = data.charAt(15);
			if (c == 'I') {
				showLoggedAlert(data, "\u062e\u0637\u0627\u06cc \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u0648\u0631\u0648\u062f \u0628\u0647 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
			} else if (c == 'O') {
				showLoggedAlert(data, "\u062e\u0637\u0627\u06cc \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0631\u0648\u062c \u0627\u0632 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
			}
		} else if (data.equals("CN17:GP-20:NF0E:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0639\u06cc\u06cc\u0646 \u0646\u0648\u0639 \u062e\u0637\u0627\u06cc \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CN20:GP-20:NF0T") && data.endsWith(":OK")) {
			// Text the unit stored, cut between the 15-character tag and ":OK".
			String text = data.substring(15, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062e\u0637\u0627\u06cc \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc\u060c " + text + " \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN20:GP-20:NF0T:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062a\u0639\u0631\u06cc\u0641 \u0645\u062a\u0646 \u062e\u0637\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN18:GP-20:NF0A:OK")) {
			showLoggedAlert(data, " \u0627\u0631\u0633\u0627\u0644 \u0647\u0634\u062f\u0627\u0631\u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN18:GP-20:NF0A:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0631\u0633\u0627\u0644 \u0647\u0634\u062f\u0627\u0631\u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CN19:GP-20:NF0D:OK")) {
			showLoggedAlert(data, " \u0627\u0631\u0633\u0627\u0644 \u0647\u0634\u062f\u0627\u0631\u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CN19:GP-20:NF0D:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0631\u0633\u0627\u0644 \u0647\u0634\u062f\u0627\u0631\u0647\u0627\u06cc \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}
	}

	/**
	 * Group and code replies. CG01 and CG08 also change deviceNumber and persist it before the
	 * alert, so commands sent after the reply carry the new value.
	 */
	private void handleGroupResponse(String data) {
		if (data.startsWith("CG01:GP-20:GP") && data.endsWith(":OK")) {
			// Everything between the 13-character tag and ":OK" becomes the new code; a tag
			// followed by "1234:OK" gives "1234".
			String number = data.substring(13, data.length() - 3);
			setDeviceNumber(number);
			showLoggedAlert(data, "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0639\u0648\u0636 \u0634\u062f. \u0631\u0645\u0632 \u062c\u062f\u06cc\u062f " + number + " \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CG01:GP-20:GP:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CG02:GP-20:GM+98") && data.endsWith(":OK")) {
			// Takes the ten digits after the 16-character tag that ends in "+98" and prefixes "0";
			// characters past index 25 are dropped, and a shorter value throws
			// StringIndexOutOfBoundsException.
			String number = "0" + data.substring(16, 26);
			showLoggedAlert(data, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f: " + number + "", display.getCurrent());
		} else if (data.equals("CG02:GP-20:GM:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062a\u063a\u06cc\u06cc\u0631 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CG03:GP-20:GA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u06a9\u0627\u0631\u0628\u0631 \u062c\u062f\u06cc\u062f \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CG03:GP-20:GA+98") && data.endsWith(":OK")) {
			String number = "0" + data.substring(16, 26);
			showLoggedAlert(data, "\u06a9\u0627\u0631\u0628\u0631 \u062c\u062f\u06cc\u062f " + number + " \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CG04:GP-20:GD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062d\u0630\u0641 \u06a9\u0627\u0631\u0628\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CG04:GP-20:GD+98") && data.endsWith(":OK")) {
			String number = "0" + data.substring(16, 26);
			showLoggedAlert(data, "\u06a9\u0627\u0631\u0628\u0631 " + number + " \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CG05:GP-20:GL:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u0627\u0639\u0636\u0627\u06cc \u06af\u0631\u0648\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CG05:GP-20:GL") && data.endsWith(":OK")) {
			// Uses the tag's own length instead of a literal offset, so the list is everything
			// between the tag and ":OK".
			String text = data.substring("CG05:GP-20:GL".length(), data.length() - 3);
			// RecordCodec.hasMembers chooses between showing the raw list text and the fixed
			// empty-list alert.
			if (RecordCodec.hasMembers(text)) {
				showLoggedAlert(data, text, display.getCurrent());
			} else {
				showLoggedAlert(data, "\u0644\u06cc\u0633\u062a \u0627\u0639\u0636\u0627\u06cc \u06af\u0631\u0648\u0647 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a.", display.getCurrent());
			}
		} else if (data.equals("CG06:GP-20:GF:OK")) {
			showLoggedAlert(data, "\u062d\u0630\u0641 \u0647\u0645\u0647 \u0627\u0639\u0636\u0627\u06cc \u06af\u0631\u0648\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CG06:GP-20:GF:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062d\u0630\u0641 \u0647\u0645\u0647 \u0627\u0639\u0636\u0627\u06cc \u06af\u0631\u0648\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CG07:GP-20:GC:OK")) {
			showLoggedAlert(data, "\u0647\u0645\u0647 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0647 \u062c\u0632 \u0645\u062f\u06cc\u0631 \u062d\u0630\u0641 \u0634\u062f\u0646\u062f.", display.getCurrent());
		} else if (data.equals("CG07:GP-20:GC:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062d\u0630\u0641 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CG08:GP-20:GF") && data.endsWith(":OK")) {
			// One character at index 13 is shown as the remaining count; the stored code is then
			// replaced with "AA" and saved.
			String count = data.substring(13, 14);
			setDeviceNumber("AA");
			showLoggedAlert(data, "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f. \u0634\u0645\u0627 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f " + count + " \u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u062f\u0633\u062a\u0648\u0631 \u0631\u0627 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f.", display.getCurrent());
		}
	}

	/**
	 * Input replies. The I1 and I2 text branches take the text after a 15-character tag; the CI01,
	 * CI03 and CI04 branches read the input number at index 12, right after the "I" that ends the
	 * 12-character tag, and CI01 also reads a state letter at index 14.
	 */
	private void handleIoResponse(String data) {
		if (data.startsWith("CI02:GP-20:I1MN") && data.endsWith(":OK")) {
			String text = data.substring(15, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 " + text + " \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u067e\u06cc\u0627\u0645 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u06cc\u06a9 \u062b\u0628\u062a \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CI02:GP-20:I1M:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u06cc\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CI02:GP-20:I1MF") && data.endsWith(":OK")) {
			String text = data.substring(15, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 " + text + " \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u067e\u06cc\u0627\u0645 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u06cc\u06a9 \u062b\u0628\u062a \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CI02:GP-20:I1M:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u06cc\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CI02:GP-20:I2MN") && data.endsWith(":OK")) {
			String text = data.substring(15, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 " + text + " \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u067e\u06cc\u0627\u0645 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u062f\u0648 \u062b\u0628\u062a \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CI02:GP-20:I2M:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u062f\u0648 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CI02:GP-20:I2MF") && data.endsWith(":OK")) {
			String text = data.substring(15, data.length() - 3);
			showLoggedAlert(data, "\u0645\u062a\u0646 " + text + " \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u067e\u06cc\u0627\u0645 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u062f\u0648 \u062b\u0628\u062a \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CI02:GP-20:I2M:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u0631\u0648\u062f\u06cc \u062f\u0648 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CI03:GP-20:I") && data.endsWith(":OK")) {
			// '1' and '2' select the two fixed texts; any other digit shows nothing and logs
			// nothing.
			char c = data.charAt(12);
			if (c == '1') {
				showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u062f\u0632\u062f\u06af\u06cc\u0631 \u0642\u0641\u0644 \u0634\u062f.", display.getCurrent());
			} else if (c == '2') {
				showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u062a\u0648\u0631 \u0642\u0641\u0644 \u0634\u062f.", display.getCurrent());
			}
		} else if (data.startsWith("CI03:GP-20:I") && data.endsWith(":Er")) {
			// Failure replies put the raw input character into the text, so an unexpected id still
			// produces an alert.
			char id = data.charAt(12);
			String ioName = "" + id;
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0642\u0641\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0627\u0632 \u0648\u0631\u0648\u062f\u06cc " + ioName + " \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CI04:GP-20:I") && data.endsWith(":OK")) {
			char id = data.charAt(12);
			if (id == '1') {
				showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u062f\u0632\u062f\u06af\u06cc\u0631 \u0627\u0632 \u0642\u0641\u0644 \u062e\u0627\u0631\u062c \u0634\u062f.", display.getCurrent());
			} else if (id == '2') {
				showLoggedAlert(data, "\u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u062a\u0648\u0631 \u0627\u0632 \u0642\u0641\u0644 \u062e\u0627\u0631\u062c \u0634\u062f.", display.getCurrent());
			}
		} else if (data.startsWith("CI04:GP-20:I") && data.endsWith(":Er")) {
			char id = data.charAt(12);
			String ioName = "" + id;
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0627\u0632 \u0642\u0641\u0644 \u062e\u0627\u0631\u062c \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0627\u0632 \u0648\u0631\u0648\u062f\u06cc " + ioName + " \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CI01:GP-20:I") && data.endsWith(":OK")) {
			char id = data.charAt(12);
			// Index 13 is skipped as a separator. 'H' and 'L' choose between the two texts for
			// each input; other letters show nothing.
			char state = data.charAt(14);

			if (id == '1') {
				if (state == 'H') {
					showLoggedAlert(data, "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a", display.getCurrent());
				} else if (state == 'L') {
					showLoggedAlert(data, "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a.", display.getCurrent());
				}
			} else if (id == '2') {
				if (state == 'H') {
					showLoggedAlert(data, "\u062e\u0648\u062f\u0631\u0648 \u0631\u0648\u0634\u0646 \u0627\u0633\u062a.", display.getCurrent());
				} else if (state == 'L') {
					showLoggedAlert(data, "\u062e\u0648\u062f\u0631\u0648 \u062e\u0627\u0645\u0648\u0634 \u0627\u0633\u062a.", display.getCurrent());
				}
			}
		} else if (data.startsWith("CI01:GP-20:I") && data.endsWith(":Er")) {
			char id = data.charAt(12);
			String ioName = "" + id;
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0627\u0632 \u0642\u0641\u0644 \u062e\u0627\u0631\u062c \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0627\u0632 \u0648\u0631\u0648\u062f\u06cc " + ioName + " \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}
	}

	/**
	 * Unit information replies. DGA and D#R values follow a 14-character tag; the DVR reply is
	 * accepted without an ":OK" check and split at "HWV" and "SWV".
	 */
	private void handleDeviceResponse(String data) {
		if (data.startsWith("CD09:GP-20:DGA") && data.endsWith(":OK")) {
			String signal = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u0645\u06cc\u0632\u0627\u0646 \u0622\u0646\u062a\u0646 \u062f\u0647\u06cc \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 " + signal + " \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CD09:GP-20:DGA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0622\u0646\u062a\u0646 \u062f\u0647\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CD03:GP-20:DSA:OK")) {
			showLoggedAlert(data, "\u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CD03:GP-20:DSA:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CD04:GP-20:DSD:OK")) {
			showLoggedAlert(data, "\u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f.", display.getCurrent());
		} else if (data.equals("CD04:GP-20:DSD:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CD02:GP-20:D#R") && data.endsWith(":OK")) {
			String serial = data.substring(14, data.length() - 3);
			showLoggedAlert(data, "\u0633\u0631\u06cc\u0627\u0644 \u0645\u0646\u062d\u0635\u0631 \u0628\u0641\u0631\u062f \u062f\u0633\u062a\u06af\u0627\u0647 " + serial + " \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CD02:GP-20:D#R:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.startsWith("CD10:GP-20:DVR")) {
			int hwIndex = data.indexOf("HWV");
			int swIndex = data.indexOf("SWV");
			// Each version starts four characters after its marker; the software version runs to
			// the end of the text, including any trailing status.
			String hwVersion = data.substring(hwIndex + 4, swIndex);
			String swVersion = data.substring(swIndex + 4);
			String params[] = { hwVersion, swVersion };
			showLoggedAlert(data, MessageFormatter.format(2, params), display.getCurrent());
		}
	}

	/**
	 * Output replies, each matched whole; no value is extracted.
	 */
	private void handleOutputResponse(String data) {
		if (data.equals("CO02:GP-20:O1F:OK")) {
			showLoggedAlert(data, "\u0645\u0648\u062a\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062e\u0627\u0645\u0648\u0634 \u0634\u062f", display.getCurrent());
		} else if (data.equals("CO02:GP-20:O1F:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0645\u0648\u062a\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CO01:GP-20:O1N:OK")) {
			showLoggedAlert(data, "\u0628\u0631\u0642 \u062e\u0648\u062f\u0631\u0648 \u0648\u0635\u0644 \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CO01:GP-20:O1N:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else if (data.equals("CO01:GP-20:O2N:OK")) {
			showLoggedAlert(data, "\u0635\u0646\u062f\u0648\u0642 \u0639\u0642\u0628 \u0628\u0627\u0632 \u0634\u062f.", display.getCurrent());
		} else if (data.equals("CO01:GP-20:O2N:Er")) {
			showLoggedAlert(data, "\u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0646\u062f\u0648\u0642 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a.", display.getCurrent());
		}
	}

	/**
	 * Loads the sound resource, sets its type and volume 60 and starts playback. A failure is
	 * printed, and the vibration and notice in handleRemoteResponse still follow.
	 */
	private void startAlarm() {
		try {
			alarmPlayer.load(alarmSoundPath);
			alarmPlayer.setType(alarmSoundType);
			alarmPlayer.setVolume(60);
			alarmPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stopAlarm() {
		alarmPlayer.stop();
	}

	/**
	 * Replaces any earlier notice reference; the notice returns to mainMenu when dismissed. It is
	 * shown through its own show method rather than Theme.setScreen.
	 */
	private void showAlarmNotice(String text) {
		alarmNotice = new AlarmNotice(text, 500L, display, mainMenu);
		alarmNotice.setCommandListener(this);
		alarmNotice.show();
	}

	/**
	 * Unsolicited reports from the unit. RI01 starts sound, vibration and the notice, and logs
	 * directly with Date.toString instead of going through showLoggedAlert, so no alert queues
	 * behind the notice. RN01 logs the raw report, then parses it like a requested position.
	 */
	private void handleRemoteResponse(String data) {
		if (data.startsWith("RI01:")) {
			startAlarm();
			startVibration();
			showAlarmNotice("\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f.");
			IdNamePair record = new IdNamePair("\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f."
					+ "|" + data + "|"
					+ new Date().toString());
			messageLog.append(record);

		} else if (data.startsWith("RI02:")) {
			// RI02 and RI06 are matched by prefix only; anything after the code is ignored.
			showLoggedAlert(data, "\u062e\u0648\u062f\u0631\u0648 \u0631\u0648\u0634\u0646 \u0634\u062f.", display.getCurrent());
		} else if (data.startsWith("RI05")) {
			stopAlarm();
			stopVibration();
			// No notice exists if RI05 arrives before any RI01 in this session. setCurrent is
			// asynchronous, so a notice still current here is replaced by the main menu it
			// dismisses to.
			Displayable next = display.getCurrent() == alarmNotice ? mainMenu : display.getCurrent();
			if (alarmNotice != null)
				alarmNotice.dismiss();
			showLoggedAlert(data, "\u062f\u0632\u062f\u06af\u06cc\u0631 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f.", next);
		} else if (data.startsWith("RI06")) {
			showLoggedAlert(data, "\u062e\u0648\u062f\u0631\u0648 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f.", display.getCurrent());
		} else if (data.startsWith("RN01:")) {
			IdNamePair record = new IdNamePair("\u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u0642\u0639\u06cc\u062a \u062e\u0648\u062f\u0631\u0648"
					+ "|" + data + "|"
					+ new Date().toString());
			messageLog.append(record);
			parseGpsReport(data);
		}
	}

	private void startVibration() {
		// Vibrates for 60000 ms, one minute, unless stopVibration ends it earlier.
		display.vibrate(1000 * 60);
	}

	private void stopVibration() {
		// A duration of 0 stops any vibration in progress, per Display.vibrate.
		display.vibrate(0);
	}

	/**
	 * WB01 and WB02 have fixed texts; any other W reply shows its own text from index 5 onward,
	 * dropping a five-character code such as "WB03:". A reply shorter than five characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private void handleWirelessResponse(String data) {
		if (data.startsWith("WB01")) {
			showLoggedAlert(data, "\u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0628\u0631\u0642 \u062e\u0648\u062f\u0631\u0648 \u062c\u062f\u0627 \u0634\u062f.", display.getCurrent());
		} else if (data.startsWith("WB02")) {
			showLoggedAlert(data, "\u0628\u0627\u0637\u0631\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644 \u062a\u062e\u0644\u06cc\u0647 \u0627\u0633\u062a.", display.getCurrent());
		} else {
			showLoggedAlert(data, data.substring(5), display.getCurrent());
		}
	}

	/**
	 * Nothing is released on pause; the initialized flag keeps startApp from rebuilding on resume.
	 */
	protected void pauseApp() {
	}

	/**
	 * Calls notifyDestroyed whatever unconditional is, so the call from exitApp ends the MIDlet at
	 * once.
	 */
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		notifyDestroyed();
	}

	/**
	 * One listener for every screen. The displayable is compared by identity with fields holding
	 * the last shown instance of each screen, then the command with that screen's factory
	 * commands. Any exception, such as a NumberFormatException from sendDateTime or an
	 * out-of-range substring in a send method, is printed and the current screen stays.
	 */
	public void commandAction(Command cmd, Displayable s) {
		try {
			if (s == loginForm.getForm()) {
				if (cmd == loginForm.getLoginCommand()) {
					// The password field feeds deviceNumber and the mobile field feeds
					// adminNumber. saveSettings then rewrites a leading "0" in adminNumber.
					deviceNumber = loginForm.getPasswordField().getText();
					adminNumber = loginForm.getMobileField().getText();
					saveSettings();
					// A receiver already made in startApp is reused; only its target number is
					// updated below.
					if (smsReceiver == null) {
						smsReceiver = new SmsReceiver(smsPort);
						smsReceiver.addListener(this);
					}
					smsReceiver.setSenderName(adminNumber);
					showMainMenu();
				}
			} else if (s == mainMenu) {
				if (cmd == selectCommand) {
					// Indexes follow the addItem order in the constructor.
					switch (mainMenu.getSelectedIndex()) {
					case 0:
						showPrimaryMenu();
						break;
					case 1:
						showGroupMenu();
						break;
					case 2:
						showTimeMenu();
						break;
					case 3:
						showOutputMenu();
						break;
					case 4:
						showSimMenu();
						break;
					case 5:
						showBatteryMenu();
						break;
					case 6:
						showSoundMenu();
						break;
					case 7:
						showDeviceInfoMenu();
						break;
					case 8:
						showLoginForm();
						break;
					case 9:
						showConfigScreen();
						break;
					case 10:
						showAdminScreen();
						break;
					case 11:
						exitApp();
						break;
					case 12:
						showMapScreen("Adress", "51.4226", "35.7022", "20 Km/h", "88/10/12-05:20:13", 'V');
						break;
					}
				} else if (cmd == exitCommand) {
					exitApp();
				}
			} else if (s == deviceMenu) {
				// Group submenu: entries 0 to 3 and 7 open forms, 4 to 6 send at once, 8 returns
				// to mainMenu.
				if (cmd == deviceMenuFactory.getSelectCommand()) {
					switch (deviceMenu.getSelectedIndex()) {
					case 0:
						showPasswordForm();
						break;
					case 1:
						showManagerNumberForm();
						break;
					case 2:
						showAddUserForm();
						break;
					case 3:
						showRemoveUserForm();
						break;
					case 4:
						requestGroupList();
						break;
					case 5:
						requestGroupClearAll();
						break;
					case 6:
						requestGroupClearUsers();
						break;
					case 7:
						showForgetForm();
						break;
					case 8:
						showMainMenu();
						break;
					}
				} else if (cmd == deviceMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == reportMenu) {
				if (cmd == reportMenuFactory.getSelectCommand()) {
					// Entry 0 opens the date form, 1 sends the read request, 2 returns.
					switch (reportMenu.getSelectedIndex()) {
					case 0:
						showTimeSetForm();
						break;
					case 1:
						requestTime();
						break;
					case 2:
						showMainMenu();
						break;
					}
				} else if (cmd == reportMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == outputMenu) {
				if (cmd == outputMenuFactory.getSelectCommand()) {
					// Every entry except the last sends a fixed command immediately; none asks for
					// confirmation.
					switch (outputMenu.getSelectedIndex()) {
					case 0:
						sendEngineOff();
						break;
					case 1:
						sendPowerOn();
						break;
					case 2:
						sendOpenTrunk();
						break;
					case 3:
						sendAlarmReportLock();
						break;
					case 4:
						sendEngineReportLock();
						break;
					case 5:
						sendAlarmReportUnlock();
						break;
					case 6:
						sendEngineReportUnlock();
						break;
					case 7:
						requestAlarmState();
						break;
					case 8:
						requestEngineState();
						break;
					case 9:
						showMainMenu();
						break;
					}
				} else if (cmd == outputMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == simMenu) {
				if (cmd == simMenuFactory.getSelectCommand()) {
					// Entries 0, 1, 2 and 5 open forms whose branches below return here; 3 and 4
					// send at once.
					switch (simMenu.getSelectedIndex()) {
					case 0:
						showCreditPeriodForm();
						break;
					case 1:
						showMinCreditForm();
						break;
					case 2:
						showCreditReadForm();
						break;
					case 3:
						sendCreditCheckOn();
						break;
					case 4:
						sendCreditCheckOff();
						break;
					case 5:
						showSimChargeForm();
						break;
					case 6:
						showMainMenu();
						break;
					}
				} else if (cmd == simMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == deviceInfoMenu) {
				if (cmd == deviceInfoMenuFactory.getSelectCommand()) {
					switch (deviceInfoMenu.getSelectedIndex()) {
					case 0:
						requestSignal();
						break;
					case 1:
						sendSilentOn();
						break;
					case 2:
						sendSilentOff();
						break;
					case 3:
						requestSerial();
						break;
					case 4:
						requestVersion();
						break;
					case 5:
						showMainMenu();
						break;
					}
				} else if (cmd == deviceInfoMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == batteryMenu) {
				if (cmd == batteryMenuFactory.getSelectCommand()) {
					switch (batteryMenu.getSelectedIndex()) {
					case 0:
						requestBattery();
						break;
					case 1:
						showMainMenu();
						break;
					}
				} else if (cmd == batteryMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == soundMenu) {
				if (cmd == soundMenuFactory.getSelectCommand()) {
					switch (soundMenu.getSelectedIndex()) {
					case 0:
						sendListenOn();
						break;
					case 1:
						showListenNumberForm();
						break;
					case 2:
						sendListenOff();
						break;
					case 3:
						showMainMenu();
						break;
					}
				} else if (cmd == soundMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == notifyMenu) {
				if (cmd == notifyMenuFactory.getSelectCommand()) {
					// Entries 1, 4, 13, 14, 15 and 16 open forms whose branches below return to
					// this menu through showPrimaryMenu; the others send immediately.
					switch (notifyMenu.getSelectedIndex()) {
					case 0:
						requestLocation();
						break;
					case 1:
						showSmsIntervalForm();
						break;
					case 2:
						sendSmsReportOn();
						break;
					case 3:
						sendSmsReportOff();
						break;
					case 4:
						showGprsIntervalForm();
						break;
					case 5:
						sendGprsReportOn();
						break;
					case 6:
						sendGprsReportOff();
						break;
					case 7:
						sendSleepOn();
						break;
					case 8:
						sendSleepOff();
						break;
					case 9:
						sendTheftOn();
						break;
					case 10:
						sendTheftNormal();
						break;
					case 11:
						sendTheftOff();
						break;
					case 12:
						sendGeofenceCenterHere();
						break;
					case 13:
						showGeofenceCenterForm();
						break;
					case 14:
						showGeofenceRadiusForm();
						break;
					case 15:
						showGeofenceAlarmTypeForm();
						break;
					case 16:
						showGeofenceTextForm();
						break;
					case 17:
						sendGeofenceAlarmOn();
						break;
					case 18:
						sendGeofenceAlarmOff();
						break;
					case 19:
						showMainMenu();
						break;
					}
				} else if (cmd == notifyMenuFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == passwordForm) {
				// Form branches send only on the OK or confirm command, then return to the parent
				// menu for any command, so cancelling also goes back. An exception from the send,
				// such as substring(1) on an empty number, skips the return and leaves the form
				// shown.
				if (cmd == passwordFormFactory.getOkCommand()) {
					sendPassword(passwordFormFactory.getInputField().getText());
				}
				showGroupMenu();
			} else if (s == phoneForm) {
				if (cmd == phoneFormFactory.getOkCommand()) {
					sendManagerNumber(phoneFormFactory.getTextField().getText());
				}
				showGroupMenu();
			} else if (s == groupEditForm) {
				if (cmd == groupEditFormFactory.getConfirmCommand()) {
					sendAddUser(groupEditFormFactory.getPhoneField().getText());
				}
				showGroupMenu();
			} else if (s == removeUserForm) {
				if (cmd == removeUserFormFactory.getOkCommand()) {
					sendRemoveUser(removeUserFormFactory.getTextField().getText());
				}
				showGroupMenu();
			} else if (s == forgetForm) {
				if (cmd == forgetFormFactory.getOkCommand()) {
					sendForget(forgetFormFactory.getTextField().getText());
				}
				showGroupMenu();
			} else if (s == reportForm) {
				// sendDateTime chooses the next screen itself; every other command returns to the
				// time menu.
				if (cmd == reportFormFactory.getOkCommand()) {
					sendDateTime(reportFormFactory.getYearField().getText(),
							reportFormFactory.getMonthField().getText(),
							reportFormFactory.getDayField().getText(),
							reportFormFactory.getHourField().getText(),
							reportFormFactory.getMinuteField().getText());
				} else {
					showTimeMenu();
				}
			} else if (s == timeWindowForm) {
				if (cmd == timeWindowFormFactory.getConfirmCommand()) {
					sendCreditPeriod(timeWindowFormFactory.getRangeField().getText());
				}
				showSimMenu();
			} else if (s == minCreditForm) {
				if (cmd == minCreditFormFactory.getConfirmCommand()) {
					sendMinCredit(minCreditFormFactory.getCodeField().getText());
				}
				showSimMenu();
			} else if (s == creditReadForm) {
				if (cmd == creditReadFormFactory.getConfirmCommand()) {
					sendCreditReadCommand(creditReadFormFactory.getInputField().getText());
				}
				showSimMenu();
			} else if (s == simChargeForm) {
				if (cmd == simChargeFormFactory.getConfirmCommand()) {
					sendSimCharge(simChargeFormFactory.getInputField().getText());
				}
				showSimMenu();
			} else if (s == listenNumberForm) {
				if (cmd == listenNumberFormFactory.getOkCommand()) {
					String number = listenNumberFormFactory.getTextField().getText();
					// Only this form rewrites a leading "0" into "+98" before sending; the group
					// number forms drop the first character unconditionally in their send methods.
					if (number.startsWith("0")) {
						number = "+98" + number.substring(1);
					}
					sendListenNumber(number);
				}
				showSoundMenu();
			} else if (s == lockForm) {
				if (cmd == lockFormFactory.getOkCommand()) {
					// The choice index picks the unit letter in sendSmsInterval: 0 gives 'S', any
					// other index gives 'M'.
					sendSmsInterval(lockFormFactory.getTextField().getText(),
							lockFormFactory.getUnitChoice().getSelectedIndex());
				}
				showPrimaryMenu();
			} else if (s == radiusForm) {
				if (cmd == radiusFormFactory.getOkCommand()) {
					sendGprsInterval(radiusFormFactory.getTextField().getText(),
							radiusFormFactory.getUnitChoice().getSelectedIndex());
				}
				showPrimaryMenu();
			} else if (s == geofenceCenterForm) {
				if (cmd == geofenceCenterFormFactory.getConfirmCommand()) {
					sendGeofenceCenter(geofenceCenterFormFactory.getLatitudeField().getText(),
							geofenceCenterFormFactory.getLongitudeField().getText());
				}
				showPrimaryMenu();
			} else if (s == geofenceRadiusForm) {
				if (cmd == geofenceRadiusFormFactory.getConfirmCommand()) {
					sendGeofenceRadius(geofenceRadiusFormFactory.getInputField().getText());
				}
				showPrimaryMenu();
			} else if (s == coordsForm) {
				if (cmd == coordsFormFactory.getOkCommand()) {
					sendGeofenceAlarmType(coordsFormFactory.getAlarmTypeChoice().getSelectedIndex());
				}
				showPrimaryMenu();
			} else if (s == textForm) {
				if (cmd == textFormFactory.getConfirmCommand()) {
					sendGeofenceText(textFormFactory.getInputField().getText());
				}
				showPrimaryMenu();
			} else if (s == alarmNotice) {
				if (cmd == alarmNotice.getStopCommand()) {
					// Dismisses the notice and stops the sound and the vibration. The notice's own
					// return screen is the mainMenu passed in showAlarmNotice.
					alarmNotice.dismiss();
					stopAlarm();
					stopVibration();
				}
			} else if (s == mapScreen) {
				// Zoom changes the level in place; back leaves the map for mainMenu.
				if (cmd == mapScreen.getBackCommand()) {
					showMainMenu();
				} else if (cmd == mapScreen.getZoomCommand()) {
					mapScreen.changeLevel();
				}
			} else if (s == configScreen) {
				if (cmd == configForm.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == adminScreen) {
				if (cmd == adminFormFactory.getBackCommand()) {
					showMainMenu();
				}
			} else if (s == alertScreen && cmd == alertForm.getOkCommand()) {
				// Show the next queued message, or return to the screen the alert was opened from
				if (!pendingMessages.isEmpty()) {
					String body = (String) pendingMessages.firstElement();
					pendingMessages.removeElementAt(0);
					showAlertForm(body, alertForm.getNextScreen());
				} else {
					Theme.setScreen(display, alertForm.getNextScreen());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * destroyApp as written never throws, but its declared checked exception still has to be
	 * caught here.
	 */
	private void exitApp() {
		try {
			destroyApp(true);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the flag before switching, so the next message does not switch again.
	 */
	private void restoreMainMenu() {
		returnToMenuPending = false;
		Theme.setScreen(display, mainMenu);
	}

	/**
	 * Sends the text through smsReceiver to adminNumber, then logs the title as outgoing. The log
	 * entry is written only after send returns, so a failed send leaves no outgoing record.
	 * smsReceiver is null until a login or a start with stored settings; the resulting exception is
	 * caught and printed here.
	 */
	public void sendCommand(String command, String title) {
		try {
			smsReceiver.sendSms(command);
			String logMessage = title + "|" + new PersianDateTime().format(2) + "|0";
			messageLog.appendOutgoing(new IdNamePair(logMessage));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The factory is created on first call; getMenu runs every time and its result replaces
	 * deviceMenu, and the listener is attached again so the returned menu reports to
	 * commandAction.
	 */
	private void showGroupMenu() {
		if (deviceMenuFactory == null) {
			deviceMenuFactory = new DeviceMenuFactory();
		}
		deviceMenu = deviceMenuFactory.getMenu();
		deviceMenu.setCommandListener(this);
		Theme.setScreen(display, deviceMenu);
	}

	/**
	 * Shared return point for every back command and most submenus' last entry.
	 */
	private void showMainMenu() {
		Theme.setScreen(display, mainMenu);
	}

	/**
	 * Same lazy-factory pattern as showGroupMenu; the date form branch comes back here.
	 */
	private void showTimeMenu() {
		if (reportMenuFactory == null) {
			reportMenuFactory = new ReportMenuFactory();
		}
		reportMenu = reportMenuFactory.getMenu();
		reportMenu.setCommandListener(this);
		Theme.setScreen(display, reportMenu);
	}

	/**
	 * Same pattern; the output menu has no forms, so every entry except the last sends at once.
	 */
	private void showOutputMenu() {
		if (outputMenuFactory == null) {
			outputMenuFactory = new OutputMenuFactory();
		}
		outputMenu = outputMenuFactory.getMenu();
		outputMenu.setCommandListener(this);
		Theme.setScreen(display, outputMenu);
	}

	/**
	 * Same pattern; the four credit form branches return here.
	 */
	private void showSimMenu() {
		if (simMenuFactory == null) {
			simMenuFactory = new SimMenuFactory();
		}
		simMenu = simMenuFactory.getMenu();
		simMenu.setCommandListener(this);
		Theme.setScreen(display, simMenu);
	}

	/**
	 * Same pattern, with SystemMenuScreen as the factory for the information entries.
	 */
	private void showDeviceInfoMenu() {
		if (deviceInfoMenuFactory == null) {
			deviceInfoMenuFactory = new SystemMenuScreen();
		}
		deviceInfoMenu = deviceInfoMenuFactory.getMenu();
		deviceInfoMenu.setCommandListener(this);
		Theme.setScreen(display, deviceInfoMenu);
	}

	/**
	 * Same pattern, with ManagementMenu as the factory for the two-entry battery menu.
	 */
	private void showBatteryMenu() {
		if (batteryMenuFactory == null) {
			batteryMenuFactory = new ManagementMenu();
		}
		batteryMenu = batteryMenuFactory.getMenu();
		batteryMenu.setCommandListener(this);
		Theme.setScreen(display, batteryMenu);
	}

	/**
	 * Same pattern; the number form branch returns here.
	 */
	private void showSoundMenu() {
		if (soundMenuFactory == null) {
			soundMenuFactory = new SoundMenuFactory();
		}
		soundMenu = soundMenuFactory.getMenu();
		soundMenu.setCommandListener(this);
		Theme.setScreen(display, soundMenu);
	}

	/**
	 * Shows the NotifyMenuFactory menu that main menu index 0 opens; the interval and coordinate
	 * form branches return here.
	 */
	private void showPrimaryMenu() {
		if (notifyMenuFactory == null) {
			notifyMenuFactory = new NotifyMenuFactory();
		}
		notifyMenu = notifyMenuFactory.getMenu();
		notifyMenu.setCommandListener(this);
		Theme.setScreen(display, notifyMenu);
	}

	/**
	 * Lazy factory, form stored before display so the phoneForm branch of commandAction matches
	 * it.
	 */
	private void showManagerNumberForm() {
		if (phoneFormFactory == null) {
			phoneFormFactory = new ManagerNumberForm();
		}
		phoneForm = phoneFormFactory.getForm();
		phoneForm.setCommandListener(this);
		Theme.setScreen(display, phoneForm);
	}

	/**
	 * Same pattern; the charge code entered here goes to sendSimCharge.
	 */
	private void showSimChargeForm() {
		if (simChargeFormFactory == null) {
			simChargeFormFactory = new ConfirmForm();
		}
		simChargeForm = simChargeFormFactory.getForm();
		simChargeForm.setCommandListener(this);
		Theme.setScreen(display, simChargeForm);
	}

	/**
	 * Same pattern; the range entered here goes to sendCreditPeriod.
	 */
	private void showCreditPeriodForm() {
		if (timeWindowFormFactory == null) {
			timeWindowFormFactory = new CheckRangeForm();
		}
		timeWindowForm = timeWindowFormFactory.getForm();
		timeWindowForm.setCommandListener(this);
		Theme.setScreen(display, timeWindowForm);
	}

	/**
	 * Same pattern; the number entered here goes to sendRemoveUser.
	 */
	private void showRemoveUserForm() {
		if (removeUserFormFactory == null) {
			removeUserFormFactory = new RemoveUserFormFactory();
		}
		removeUserForm = removeUserFormFactory.getForm();
		removeUserForm.setCommandListener(this);
		Theme.setScreen(display, removeUserForm);
	}

	/**
	 * Same pattern; its latitude and longitude fields go to sendGeofenceCenter in that order.
	 */
	private void showGeofenceCenterForm() {
		if (geofenceCenterFormFactory == null) {
			geofenceCenterFormFactory = new CoordinateForm();
		}
		geofenceCenterForm = geofenceCenterFormFactory.getForm();
		geofenceCenterForm.setCommandListener(this);
		Theme.setScreen(display, geofenceCenterForm);
	}

	/**
	 * Same pattern; the text entered here goes to sendGeofenceText.
	 */
	private void showGeofenceTextForm() {
		if (textFormFactory == null) {
			textFormFactory = new ErrorReportForm();
		}
		textForm = textFormFactory.getForm();
		textForm.setCommandListener(this);
		Theme.setScreen(display, textForm);
	}

	/**
	 * Same pattern; only the choice index is read, mapped to 'I' or 'O' by sendGeofenceAlarmType.
	 */
	private void showGeofenceAlarmTypeForm() {
		if (coordsFormFactory == null) {
			coordsFormFactory = new CoordsFormFactory();
		}
		coordsForm = coordsFormFactory.getForm();
		coordsForm.setCommandListener(this);
		Theme.setScreen(display, coordsForm);
	}

	/**
	 * Same pattern; the value entered here goes to sendGeofenceRadius.
	 */
	private void showGeofenceRadiusForm() {
		if (geofenceRadiusFormFactory == null) {
			geofenceRadiusFormFactory = new CircleRadiusForm();
		}
		geofenceRadiusForm = geofenceRadiusFormFactory.getForm();
		geofenceRadiusForm.setCommandListener(this);
		Theme.setScreen(display, geofenceRadiusForm);
	}

	/**
	 * Same pattern; text and unit choice go to sendGprsInterval.
	 */
	private void showGprsIntervalForm() {
		if (radiusFormFactory == null) {
			radiusFormFactory = new RadiusFormFactory();
		}
		radiusForm = radiusFormFactory.getForm();
		radiusForm.setCommandListener(this);
		Theme.setScreen(display, radiusForm);
	}

	/**
	 * Each coordinate is reduced with RecordCodec.toFixedPoint(..., 2) and parsed as an int. A
	 * non-numeric result throws NumberFormatException. MapCanvas takes latitude before longitude.
	 * Speed and date are trimmed of the separators parseGpsReport leaves in them.
	 */
	private void showMapScreen(String address, String longitude,
			String latitude, String speed, String date, char gpsFix) {
		// For " 51.42 " the trimmed "51.42" is reduced by toFixedPoint with 2, and the int parsed
		// from that result is what MapCanvas receives.
		int longitudeValue = Integer.parseInt(RecordCodec.toFixedPoint(longitude.trim(), 2));
		int latitudeValue = Integer.parseInt(RecordCodec.toFixedPoint(latitude.trim(), 2));
		// The map name is the fixed literal "iran"; the canvas replaces the previous mapScreen
		// field before display.
		mapScreen = new MapCanvas("iran", latitudeValue, longitudeValue, speed.trim(), date.trim());
		mapScreen.setCommandListener(this);
		Theme.setScreen(display, mapScreen);
	}

	/**
	 * Same pattern; the number entered here is rewritten in commandAction before sendListenNumber.
	 */
	private void showListenNumberForm() {
		if (listenNumberFormFactory == null) {
			listenNumberFormFactory = new ListenNumberForm();
		}
		listenNumberForm = listenNumberFormFactory.getForm();
		listenNumberForm.setCommandListener(this);
		Theme.setScreen(display, listenNumberForm);
	}

	/**
	 * Same pattern; the amount entered here goes to sendMinCredit.
	 */
	private void showMinCreditForm() {
		if (minCreditFormFactory == null) {
			minCreditFormFactory = new ActivationForm();
		}
		minCreditForm = minCreditFormFactory.getForm();
		minCreditForm.setCommandListener(this);
		Theme.setScreen(display, minCreditForm);
	}

	/**
	 * Same pattern; the value entered here goes to sendPassword.
	 */
	private void showPasswordForm() {
		if (passwordFormFactory == null) {
			passwordFormFactory = new PasswordForm();
		}
		passwordForm = passwordFormFactory.getForm();
		passwordForm.setCommandListener(this);
		Theme.setScreen(display, passwordForm);
	}

	/**
	 * Same pattern; the number entered here goes to sendAddUser.
	 */
	private void showAddUserForm() {
		if (groupEditFormFactory == null) {
			groupEditFormFactory = new NewUserScreen();
		}
		groupEditForm = groupEditFormFactory.getForm();
		groupEditForm.setCommandListener(this);
		Theme.setScreen(display, groupEditForm);
	}

	/**
	 * Same pattern; the code entered here goes to sendForget.
	 */
	private void showForgetForm() {
		if (forgetFormFactory == null) {
			forgetFormFactory = new ClearPasswordForm();
		}
		forgetForm = forgetFormFactory.getForm();
		forgetForm.setCommandListener(this);
		Theme.setScreen(display, forgetForm);
	}

	/**
	 * Same pattern; its five fields go to sendDateTime.
	 */
	private void showTimeSetForm() {
		if (reportFormFactory == null) {
			reportFormFactory = new ReportFormFactory();
		}
		reportForm = reportFormFactory.getForm();
		reportForm.setCommandListener(this);
		Theme.setScreen(display, reportForm);
	}

	/**
	 * Same pattern; the code entered here goes to sendCreditReadCommand.
	 */
	private void showCreditReadForm() {
		if (creditReadFormFactory == null) {
			creditReadFormFactory = new UssdForm();
		}
		creditReadForm = creditReadFormFactory.getForm();
		creditReadForm.setCommandListener(this);
		Theme.setScreen(display, creditReadForm);
	}

	/**
	 * Same pattern; text and unit choice go to sendSmsInterval.
	 */
	private void showSmsIntervalForm() {
		if (lockFormFactory == null) {
			lockFormFactory = new LockFormFactory();
		}
		lockForm = lockFormFactory.getForm();
		lockForm.setCommandListener(this);
		Theme.setScreen(display, lockForm);
	}

	/**
	 * Fixed commands carry no argument, only "#" + deviceNumber + opcode. With deviceNumber "1234"
	 * this sends "#1234GL"; the reply is the CG05 list handled in handleGroupResponse.
	 */
	private void requestGroupList() {
		sendCommand("#" + deviceNumber + "GL",
				"\u0644\u06cc\u0633\u062a \u06af\u06cc\u0631\u06cc \u0627\u0632 \u0627\u0641\u0631\u0627\u062f \u06af\u0631\u0648\u0647");
	}

	/**
	 * Opcode GF; the CG06 reply confirms or reports failure.
	 */
	private void requestGroupClearAll() {
		sendCommand("#" + deviceNumber + "GF",
				"\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0647\u0645\u0647 \u0627\u0641\u0631\u0627\u062f \u0627\u0632 \u0644\u06cc\u0633\u062a \u06af\u0631\u0648\u0647");
	}

	/**
	 * Opcode GC; the CG07 reply confirms or reports failure.
	 */
	private void requestGroupClearUsers() {
		sendCommand("#" + deviceNumber + "GC",
				"\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u0642\u0637 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0627\u0632 \u06cc\u06a9 \u06af\u0631\u0648\u0647");
	}

	/**
	 * Opcode TR; the CT01 reply carries the unit's current time.
	 */
	private void requestTime() {
		sendCommand("#" + deviceNumber + "TR",
				"\u062e\u0648\u0627\u0646\u062f\u0646 \u0633\u0627\u0639\u062a \u0648 \u062a\u0642\u0648\u06cc\u0645 \u0633\u06cc\u0633\u062a\u0645");
	}

	/**
	 * Opcode O1F; answered by the CO02 O1F reply.
	 */
	private void sendEngineOff() {
		sendCommand("#" + deviceNumber + "O1F",
				"\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0645\u0648\u062a\u0648\u0631");
	}

	/**
	 * Opcode O1N; answered by the CO01 O1N reply.
	 */
	private void sendPowerOn() {
		sendCommand("#" + deviceNumber + "O1N",
				"\u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u0645\u062c\u062f\u062f \u0628\u0631\u0642 \u0645\u0648\u062a\u0648\u0631");
	}

	/**
	 * Opcode O2N; answered by the CO01 O2N reply.
	 */
	private void sendOpenTrunk() {
		sendCommand("#" + deviceNumber + "O2N",
				"\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0646\u062f\u0648\u0642 \u0639\u0642\u0628");
	}

	/**
	 * Opcode CA; answered by the CC03 reply.
	 */
	private void sendCreditCheckOn() {
		sendCommand("#" + deviceNumber + "CA",
				"\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0648\u06cc\u0698\u06af\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
	}

	/**
	 * Opcode CD; answered by the CC04 reply.
	 */
	private void sendCreditCheckOff() {
		sendCommand("#" + deviceNumber + "CD",
				"\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0648\u06cc\u0698\u06af\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
	}

	/**
	 * Opcode DGA; the CD09 reply carries the signal value.
	 */
	private void requestSignal() {
		sendCommand("#" + deviceNumber + "DGA",
				"\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0642\u062f\u0627\u0631 \u0622\u0646\u062a\u0646 \u062f\u0647\u06cc GSM \u062f\u0633\u062a\u06af\u0627\u0647");
	}

	/**
	 * Opcode DSA; answered by the CD03 reply.
	 */
	private void sendSilentOn() {
		sendCommand("#" + deviceNumber + "DSA",
				"\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645");
	}

	/**
	 * Opcode DSD; answered by the CD04 reply.
	 */
	private void sendSilentOff() {
		sendCommand("#" + deviceNumber + "DSD",
				"\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645");
	}

	/**
	 * Opcode D#R; the CD02 reply carries the serial text.
	 */
	private void requestSerial() {
		sendCommand("#" + deviceNumber + "D#R",
				"\u062e\u0648\u0627\u0646\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647");
	}

	/**
	 * Sent without deviceNumber, as the bare text "#DVR"; the CD10 reply is split at its HWV and
	 * SWV markers.
	 */
	private void requestVersion() {
		sendCommand("#DVR",
				"\u062e\u0648\u0627\u0646\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631 \u0648 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631");
	}

	/**
	 * Opcode BBR; the CB03 reply carries the level.
	 */
	private void requestBattery() {
		sendCommand("#" + deviceNumber + "BBR",
				"\u062e\u0648\u0627\u0646\u062f\u0646 \u0628\u0627\u0637\u0631\u06cc \u062f\u0627\u062e\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645");
	}

	/**
	 * Opcode EAA; answered by the CE01 reply.
	 */
	private void sendListenOn() {
		sendCommand("#" + deviceNumber + "EAA",
				"\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0634\u0646\u0648\u062f");
	}

	/**
	 * Opcode EAD; answered by the CE02 reply.
	 */
	private void sendListenOff() {
		sendCommand("#" + deviceNumber + "EAD",
				"\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0634\u0646\u0648\u062f");
	}

	/**
	 * Opcode NSA; answered by the CN02 reply.
	 */
	private void sendSmsReportOn() {
		sendCommand("#" + deviceNumber + "NSA",
				"\u062f\u0633\u062a\u0648\u0631 \u0641\u0639\u0627\u0644 \u0643\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 SMS");
	}

	/**
	 * Opcode NSD; answered by the CN03 reply.
	 */
	private void sendSmsReportOff() {
		sendCommand("#" + deviceNumber + "NSD",
				"\u063a\u064a\u0631 \u0641\u0639\u0627\u0644 \u0643\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 SMS");
	}

	/**
	 * Opcode NGA; answered by the CN07 reply.
	 */
	private void sendGprsReportOn() {
		sendCommand("#" + deviceNumber + "NGA",
				"\u0641\u0639\u0627\u0644 \u0643\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS");
	}

	/**
	 * Opcode NGD; answered by the CN08 reply.
	 */
	private void sendGprsReportOff() {
		sendCommand("#" + deviceNumber + "NGD",
				"\u063a\u064a\u0631 \u0641\u0639\u0627\u0644 \u0643\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS");
	}

	/**
	 * Opcode NIA; answered by the CN09 reply.
	 */
	private void sendSleepOn() {
		sendCommand("#" + deviceNumber + "NIA",
				"\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u062e\u0648\u0627\u0628");
	}

	/**
	 * Opcode NID; answered by the CN10 reply.
	 */
	private void sendSleepOff() {
		sendCommand("#" + deviceNumber + "NID",
				"\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u062e\u0648\u0627\u0628");
	}

	/**
	 * Opcode NRA; answered by the CN11 reply.
	 */
	private void sendTheftOn() {
		sendCommand("#" + deviceNumber + "NRA",
				"\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u0631\u0642\u062a \u062e\u0648\u062f\u0631\u0648");
	}

	/**
	 * Opcode NRN; answered by the CN13 reply.
	 */
	private void sendTheftNormal() {
		sendCommand("#" + deviceNumber + "NRN",
				"\u0628\u0631\u06af\u0634\u062a \u0627\u0632 \u0633\u0631\u0642\u062a \u062e\u0648\u062f\u0631\u0648 \u0628\u0647 \u062d\u0627\u0644\u062a \u0639\u0627\u062f\u06cc");
	}

	/**
	 * Opcode NRD; answered by the CN12 reply.
	 */
	private void sendTheftOff() {
		sendCommand("#" + deviceNumber + "NRD",
				"\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u0631\u0642\u062a \u062e\u0648\u062f\u0631\u0648");
	}

	/**
	 * Opcode NF0c with a lowercase c, distinct from NF0C in sendGeofenceCenter; the CN15 reply
	 * carries LAT, LON and GPS values.
	 */
	private void sendGeofenceCenterHere() {
		sendCommand("#" + deviceNumber + "NF0c",
				"\u062a\u0639\u0631\u064a\u0641 \u062c\u0627\u064a\u06af\u0627\u0647 \u0641\u0639\u0644\u064a \u062e\u0648\u062f\u0631\u0648 \u0628\u0639\u0646\u0648\u0627\u0646 \u0645\u0631\u0643\u0632 \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a");
	}

	/**
	 * Opcode NF0A; answered by the CN18 reply.
	 */
	private void sendGeofenceAlarmOn() {
		sendCommand("#" + deviceNumber + "NF0A",
				"\u0641\u0639\u0627\u0644 \u0643\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u0647\u0634\u062f\u0627\u0631 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a");
	}

	/**
	 * Opcode NF0D; answered by the CN19 reply.
	 */
	private void sendGeofenceAlarmOff() {
		sendCommand("#" + deviceNumber + "NF0D",
				"\u063a\u064a\u0631\u0641\u0639\u0627\u0644 \u0643\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u0647\u0634\u062f\u0627\u0631 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a");
	}

	/**
	 * Drops the first character and prefixes "+98", so "0123" becomes "#<code>GA+98123". The first
	 * character is dropped whatever it is; an empty field throws StringIndexOutOfBoundsException,
	 * which commandAction prints while the form stays shown.
	 */
	private void sendAddUser(String number) {
		sendCommand("#" + deviceNumber + "GA+98" + number.substring(1),
				"\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0628\u0647 \u06af\u0631\u0648\u0647");
	}

	/**
	 * The new value is sent under the current code; deviceNumber changes only when the CG01
	 * success reply arrives.
	 */
	private void sendPassword(String password) {
		sendCommand("#" + deviceNumber + "GP" + password,
				"\u062a\u0639\u0631\u06cc\u0641 \u06a9\u0644\u0645\u0647 \u0631\u0645\u0632");
	}

	/**
	 * Opcode CP plus the entered code; the CC05 reply carries the resulting value.
	 */
	private void sendSimCharge(String code) {
		sendCommand("#" + deviceNumber + "CP" + code,
				"\u062f\u0633\u062a\u0648\u0631 \u0634\u0627\u0631\u0698 \u06a9\u0631\u062f\u0646 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
	}

	/**
	 * Same first-character rule as sendAddUser, with opcode GM; the CG02 reply echoes the ten
	 * digits after "+98".
	 */
	private void sendManagerNumber(String number) {
		sendCommand("#" + deviceNumber + "GM+98" + number.substring(1),
				"\u062a\u0639\u0631\u06cc\u0641 \u06a9\u0631\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u06cc\u0631");
	}

	/**
	 * Same first-character rule as sendAddUser, with opcode GD; answered by the CG04 reply.
	 */
	private void sendRemoveUser(String number) {
		sendCommand("#" + deviceNumber + "GD+98" + number.substring(1),
				"\u062d\u0630\u0641 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u06af\u0631\u0648\u0647");
	}

	/**
	 * Opcode I1L; the CI03 reply with input '1' confirms.
	 */
	private void sendAlarmReportLock() {
		sendCommand("#" + deviceNumber + "I1L",
				"\u0642\u0641\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u062f\u0632\u062f\u06af\u06cc\u0631");
	}

	/**
	 * Opcode I1U; the CI04 reply with input '1' confirms.
	 */
	private void sendAlarmReportUnlock() {
		sendCommand("#" + deviceNumber + "I1U",
				"\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0642\u0641\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u062f\u0632\u062f\u06af\u06cc\u0631");
	}

	/**
	 * Opcode I2L; the CI03 reply with input '2' confirms.
	 */
	private void sendEngineReportLock() {
		sendCommand("#" + deviceNumber + "I2L",
				"\u0642\u0641\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u062a\u0648\u0631");
	}

	/**
	 * Opcode I2U; the CI04 reply with input '2' confirms.
	 */
	private void sendEngineReportUnlock() {
		sendCommand("#" + deviceNumber + "I2U",
				"\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0642\u0641\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u062a\u0648\u0631");
	}

	/**
	 * Opcode I1R; the CI01 reply reports input '1' with state 'H' or 'L'.
	 */
	private void requestAlarmState() {
		sendCommand("#" + deviceNumber + "I1R",
				"\u062e\u0648\u0627\u0646\u062f\u0646 \u0648\u0636\u0639\u06cc\u062a \u062f\u0632\u062f\u06af\u06cc\u0631");
	}

	/**
	 * Opcode I2R; the CI01 reply reports input '2' with state 'H' or 'L'.
	 */
	private void requestEngineState() {
		sendCommand("#" + deviceNumber + "I2R",
				"\u062e\u0648\u0627\u0646\u062f\u0646 \u0648\u0636\u0639\u06cc\u062a \u0645\u0648\u062a\u0648\u0631");
	}

	/**
	 * Sent without deviceNumber: the text is "#GForget" followed by the entered code, so it does
	 * not depend on the stored code.
	 */
	private void sendForget(String code) {
		sendCommand("#GForget" + code,
				"\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0631\u0645\u0632 \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u06cc\u0631");
	}

	/**
	 * Opcode CT plus the entered period; the CC01 reply echoes it.
	 */
	private void sendCreditPeriod(String period) {
		sendCommand("#" + deviceNumber + "CT" + period,
				"\u062a\u0639\u0631\u06cc\u0641 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
	}

	/**
	 * parseInt throws NumberFormatException on an empty or non-numeric field, and commandAction
	 * only prints it. The year must be exactly two characters. The other fields are range-checked
	 * and zero-padded. For example, ("88", "1", "2", "5", "7") becomes
	 * "#<device>TS88/01/02-05:07:00", the 17-character time that handleTimeResponse later reads
	 * from the CT02 reply. A sent time returns to the time menu; a wrong entry shows the error
	 * alert instead, whose OK returns to the form.
	 */
	private void sendDateTime(String year, String month, String day,
			String hour, String minute) {
		int monthValue = Integer.parseInt(month);
		int dayValue = Integer.parseInt(day);
		int hourValue = Integer.parseInt(hour);
		int minuteValue = Integer.parseInt(minute);
		// The year is checked by length only, so any two characters pass; day 31 is accepted for
		// every month.
		if (year.length() == 2 && monthValue >= 1 && monthValue <= 12
				&& dayValue >= 1 && dayValue <= 31 && hourValue >= 0
				&& hourValue <= 23 && minuteValue >= 0 && minuteValue <= 59) {
			sendCommand("#" + deviceNumber + "TS" + year + "/"
					+ twoDigits(monthValue) + "/" + twoDigits(dayValue) + "-"
					+ twoDigits(hourValue) + ":" + twoDigits(minuteValue)
					+ ":00",
					"\u062a\u0646\u0638\u06cc\u0645 \u0633\u0627\u0639\u062a \u0648 \u062a\u0627\u0631\u06cc\u062e \u0633\u06cc\u0633\u062a\u0645");
			showTimeMenu();
		} else {
			String message = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0627\u062f\u0631\u0633\u062a \u0627\u0633\u062a. \u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0635\u062d\u06cc\u062d \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.";
			showLoggedAlert(message, message, display.getCurrent());
		}
	}

	private void sendGeofenceText(String text) {
		// Opcode NF0T plus the text; the CN20 reply echoes it between its tag and ":OK".
		sendCommand("#" + deviceNumber + "NF0T" + text,
				"\u062a\u0639\u0631\u064a\u0641 \u0645\u062a\u0646 \u0647\u0634\u062f\u0627\u0631 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0631\u062e \u062f\u0627\u062f\u0646 \u062e\u0637\u0627\u064a \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a");
	}

	private void sendGeofenceAlarmType(int type) {
		// Choice index 0 appends 'I', any other index 'O'; the CN17 reply returns the same letter
		// at index 15.
		String prefix = "#" + deviceNumber + "NF0E";
		String command;
		if (type == 0) {
			command = prefix + "I";
		} else {
			command = prefix + "O";
		}
		sendCommand(command,
				"\u062a\u0639\u0631\u064a\u0641 \u0643\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u062e\u0637\u0627\u064a \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a");
	}

	private void sendGeofenceRadius(String radius) {
		// Opcode NF0R plus the entered radius; the CN14 reply echoes it.
		sendCommand("#" + deviceNumber + "NF0R" + radius,
				"\u062a\u0639\u0631\u064a\u0641 \u0634\u0639\u0627\u0639 \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a");
	}

	private void sendGeofenceCenter(String first, String second) {
		// Joins the two values with one comma, the separator the CN16 handler splits on; a comma
		// inside the first value would move that split.
		sendCommand("#" + deviceNumber + "NF0C" + first + "," + second,
				"\u062a\u0639\u0631\u064a\u0641 \u0645\u0631\u0643\u0632 \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a \u0628\u0627 \u0645\u062e\u062a\u0635\u0627\u062a");
	}

	private void sendGprsInterval(String interval, int unit) {
		// Unit 0 appends 'S', any other 'M', then the number, so unit 1 and "5" with code "1234"
		// give "#1234NGIM5". The CN05 reply echoes the letter at index 14.
		String prefix = "#" + deviceNumber + "NGI";
		String command;
		if (unit == 0) {
			command = prefix + "S";
		} else {
			command = prefix + "M";
		}
		sendCommand(command + interval,
				"\u062a\u0639\u0631\u064a\u0641 \u0643\u0631\u062f\u0646 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u064a \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 GPRS");
	}

	private void sendListenNumber(String number) {
		// The number arrives already rewritten by commandAction, so "0123" is sent as
		// "#<code>EVN+98123"; the CE03 reply echoes it.
		sendCommand("#" + deviceNumber + "EVN" + number,
				"\u062a\u0639\u0631\u06cc\u0641 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0628\u0631\u0627\u06cc \u0634\u0646\u0648\u062f");
	}

	private void sendMinCredit(String amount) {
		// Opcode CV plus the amount; the CC02 reply echoes it.
		sendCommand("#" + deviceNumber + "CV" + amount,
				"\u062a\u0639\u0631\u06cc\u0641 \u06a9\u0645\u06cc\u0646\u0647 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
	}

	private void sendCreditReadCommand(String code) {
		// Opcode CR plus the entered code; the CC06 reply carries a value that is inserted into
		// the alert.
		sendCommand("#" + deviceNumber + "CR" + code,
				"\u062a\u0639\u0631\u06cc\u0641 \u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0634\u0627\u0631\u0698 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a");
	}

	private void sendSmsInterval(String interval, int unit) {
		// Same unit rule as sendGprsInterval with opcode NSI: "S" for index 0, "M" otherwise, then
		// the number; the CN01 reply echoes both.
		String prefix = "#" + deviceNumber + "NSI";
		String command;
		if (unit == 0) {
			command = prefix + "S";
		} else {
			command = prefix + "M";
		}
		sendCommand(command + interval,
				"\u062a\u0639\u0631\u064a\u0641 \u0643\u0631\u062f\u0646 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u064a \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 SMS");
	}

	/**
	 * Pads 0 to 9 with a leading zero. Callers pass only range-checked values of at least 0, so
	 * the result is always two characters for values up to 99.
	 */
	private String twoDigits(int value) {
		// 7 gives "07" and 12 gives "12".
		if (value < 10) {
			return "0" + value;
		}
		return "" + value;
	}
}

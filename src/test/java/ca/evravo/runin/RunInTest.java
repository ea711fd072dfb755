/*
 * Tests the plug-in's scheduling commands by sending command lines to a Server built from
 * plugin.yml and checking what each sender is told. send() clears the shared message list before
 * each line, so its return value holds only that line's replies. tick() moves the server clock so
 * that scheduled commands run. Assertions compare plain text.
 */
package ca.evravo.runin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Test;

//Runs the plug-in's commands through the stand-in server, as plugin.yml and MainRunIn join them
public class RunInTest {
	private final Server server;
	private final List<String> got = new ArrayList<>();
	/**
	 * Every message to alice lands in got with colour codes removed, including replies from
	 * commands that a schedule later runs as alice.
	 */
	private final CommandSender alice = message -> got.add(ChatColor.stripColor(message));

	public RunInTest() throws Exception {
		server = new Server();
	}

	private boolean told(String part) {
		return got.stream().anyMatch(message -> message.contains(part));
	}

	private String send(String commandLine) {
		got.clear();
		server.dispatchCommand(alice, commandLine);
		return String.join("\n", got);
	}

	@Test
	public void runInRunsTheCommandLaterAsTheSameSender() {
		// Scheduling runwhen first means the next runin of the same command must replace it, which
		// produces the "has been cancel" line.
		send("runin 5t runwhen");
		// 1s is 20 ticks and 2t adds 2, giving 22.
		assertEquals("[RunLater] Command /runwhen  has been cancel\n[RunLater] /runwhen  will be executed in 1s 2t (22 ticks)", send("runin 1s,2t /runwhen"));
		got.clear();
		// At tick 21 nothing has run, and the 22nd tick runs runwhen as alice.
		server.tick(21);
		assertTrue(got.isEmpty());
		server.tick(1);
		assertTrue(told("[RunLater] List of command"));
		assertEquals("[RunLater] There is currently no command", send("runwhen"));
	}

	@Test
	public void runWhenTellsWhatIsScheduled() {
		assertEquals("[RunLater] There is currently no command", send("runwhen"));
		send("runin 1m,19t say a");
		send("runin 2h,19t say b");
		send("runwhen");
		// The header plus one line for each of the two scheduled commands makes three messages.
		assertEquals(3, got.size());
		assertTrue(told("/say a will be executed in 1m") && told("/say b will be executed in 2h"));
		assertTrue(send("runwhen /say b").startsWith("[RunLater] <"));
		assertTrue(told("/say b will be executed in 2h"));
		assertEquals("[RunLater] say c  is not scheduled to be executed", send("runwhen say c"));
	}

	@Test
	public void runNeverCancelsAndTellsBothSenders() {
		List<String> bobGot = new ArrayList<>();
		send("runin 5t runwhen");
		got.clear();
		// Bob cancels alice's command, and both senders get the same notice.
		server.dispatchCommand(message -> bobGot.add(ChatColor.stripColor(message)), "runnever /runwhen");
		assertEquals(List.of("[RunLater] Command /runwhen  has been cancel"), bobGot);
		assertEquals(bobGot, got);
		got.clear();
		server.tick(10);
		assertTrue(got.isEmpty());
		assertEquals("[RunLater] There is currently no command", send("runwhen"));
		assertEquals("[RunLater] The command /say a  doesn't exist", send("runnever say a"));
	}

	@Test
	public void unitsAddUpInTicksAndZeroRunsAtOnce() {
		// 72000 + 1200 + 20 + 1 = 73221 ticks.
		assertTrue(send("runin 1h,1m,1s,1t say x").endsWith("(73221 ticks)"));
		send("runnever say x");
		// A zero delay runs runwhen before the scheduling notice arrives, so its reply comes
		// first.
		assertEquals("[RunLater] There is currently no command", send("runin 0s runwhen").split("\n")[0]);
		assertTrue(told("(0 ticks)"));
	}

	@Test
	public void wrongInputAnswersWithTheUsage() {
		String usage = "/runin <time, e.g. 1h,2m,3s,4t> <command...>";
		assertEquals(usage, send("runin as say x"));
		assertEquals(usage, send("runin 1s"));
		// A number without a unit is rejected.
		assertEquals(usage, send("runin 5 runwhen"));
		assertEquals("/runnever <command...>", send("runnever"));
	}
}

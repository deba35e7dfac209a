/*
 * Robolectric shadow of UMGameAgent's level, pay and use methods. Each one first appends its
 * arguments as text to calls, then runs the real static method through the reflector so the
 * statistics service still gets the record.
 */
package org.cocos2dx.cpp;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Notes each record the game hands the statistics service, then hands it on to the real
 * UMGameAgent, whose own store keeps nothing a test can read.
 */
@Implements(UMGameAgent.class)
public class UMGameAgentRecords {
	/**
	 * The list is synchronized because records can be added from other threads. Nothing here
	 * clears it, so tests clear it themselves before recording.
	 */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	@ForType(UMGameAgent.class)
	interface Agent {
		@Static
		@Direct
		void startLevel(String level);

		@Static
		@Direct
		void finishLevel(String level);

		@Static
		@Direct
		void failLevel(String level);

		@Static
		@Direct
		void pay(double money, String item, int number, double price, int source);

		@Static
		@Direct
		void use(String item, int number, double price);
	}

	@Implementation
	protected static void startLevel(String level) {
		calls.add("startLevel(" + level + ")");
		reflector(Agent.class).startLevel(level);
	}

	@Implementation
	protected static void finishLevel(String level) {
		calls.add("finishLevel(" + level + ")");
		reflector(Agent.class).finishLevel(level);
	}

	@Implementation
	protected static void failLevel(String level) {
		calls.add("failLevel(" + level + ")");
		reflector(Agent.class).failLevel(level);
	}

	@Implementation
	protected static void pay(double money, String item, int number, double price, int source) {
		// Doubles print with a decimal point and a null item prints as null, so pay(6, null, 1, 0,
		// 6) is recorded as "pay(6.0, null, 1, 0.0, 6)".
		calls.add("pay(" + money + ", " + item + ", " + number + ", " + price + ", " + source + ")");
		reflector(Agent.class).pay(money, item, number, price, source);
	}

	@Implementation
	protected static void use(String item, int number, double price) {
		calls.add("use(" + item + ", " + number + ", " + price + ")");
		reflector(Agent.class).use(item, number, price);
	}
}

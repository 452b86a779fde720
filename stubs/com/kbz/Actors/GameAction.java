package com.kbz.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for a helper toolkit's action builder, which can't be had. Actions are numbered 0, 1,
 * 2 ... in the order they are added after clean(); each setAction adds a step in which the named
 * actions run together, and the steps run one after another.
 */
public class GameAction {

	private static final Array<Action> actions = new Array<Action>();
	private static final Array<int[]> steps = new Array<int[]>();

	public static void clean() {
		actions.clear();
		steps.clear();
	}

	public static void alpha(float a) {
		actions.add(Actions.alpha(a));
	}

	public static void alpha(float a, float duration) {
		actions.add(Actions.alpha(a, duration));
	}

	public static void rotateBy(float degrees, float duration) {
		actions.add(Actions.rotateBy(degrees, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		actions.add(Actions.scaleTo(x, y, duration));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	public static void setAction(int[] numbers, boolean isLast) {
		steps.add(numbers);
	}

	/** Gives the actor the steps, or all actions together where no step was set, times times. */
	public static void startAction(Actor actor, boolean isStart, int times) {
		SequenceAction sequence = Actions.sequence();
		if (steps.size == 0) {
			ParallelAction all = Actions.parallel();
			for (Action action : actions) all.addAction(action);
			sequence.addAction(all);
		}
		for (int[] step : steps) {
			ParallelAction together = Actions.parallel();
			for (int number : step) together.addAction(actions.get(number));
			sequence.addAction(together);
		}
		actor.addAction(Actions.repeat(times, sequence));
	}
}

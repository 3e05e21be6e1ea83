/*
 * Binds the dialog_redirect layout: inflate builds the view tree, and bind finds the progress bar
 * and text view under a ConstraintLayout root, throwing if either is missing. The root serves as
 * both getRoot() and rootLayout.
 */
package com.github.cyvirel.core.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.cyvirel.core.R;

public final class DialogRedirectBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView textView2;

	private DialogRedirectBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ProgressBar progressBar,
			@NonNull ConstraintLayout rootLayout,
			@NonNull TextView textView2
	) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.rootLayout = rootLayout;
		this.textView2 = textView2;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static final DialogRedirectBinding bind(@NonNull View view) {
		// id always holds the identifier last looked up, so when a lookup fails the exception
		// after the if block names that view; e.g. a missing textView2 puts its resource name in
		// the message.
		int id = R.id.progressBar;
		ProgressBar progressBar = (ProgressBar) ViewBindingFinder.findChildViewById(id, view);
		if (progressBar != null) {
			// The root is cast only after the progress bar is found; a root that is not a
			// ConstraintLayout throws ClassCastException.
			ConstraintLayout rootLayout = (ConstraintLayout) view;
			id = R.id.textView2;
			TextView textView2 = (TextView) ViewBindingFinder.findChildViewById(id, view);
			if (textView2 != null) {
				return new DialogRedirectBinding(
						rootLayout,
						progressBar,
						rootLayout,
						textView2
				);
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		String message = "Missing required view with ID: ".concat(resourceName);
		throw new NullPointerException(message);
	}

	@NonNull
	public static final DialogRedirectBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static final DialogRedirectBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The parent is passed for layout parameters but not attached here; when attachToParent is
		// true the view is added below, so a null parent then throws.
		View view = inflater.inflate(R.layout.dialog_redirect, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}
}

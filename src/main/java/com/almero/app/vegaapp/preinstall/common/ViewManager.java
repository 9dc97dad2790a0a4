package com.almero.app.vegaapp.preinstall.common;

import android.view.View;

/**
 * Each setup view supplies its content and reports when it is done.
 */
public interface ViewManager {
	public interface ViewCallback {
		void onFinishView();
	}

	// 해당 view file에 구현
	View getContentView();

	// 각각 view의 동작이 모두 끝났을때 호출될 callback 을 등록
	void setCallback(ViewCallback callback);
}

/*
 * Static counterpart of the View interface's default getDataSuccess; it takes the view as an
 * explicit first argument and has an empty body.
 */
package com.pelredor.six.userside.demo.contract;

import com.pelredor.six.userside.demo.model.DemoItem;

import java.util.List;

public abstract class DemoListActivityContract$View$$CC{
  public     static  void getDataSuccess(DemoListActivityContract.View _this, List<DemoItem> list, int currentPage){}
}

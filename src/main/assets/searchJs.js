javascript:(function(){TiktokSearch.checkValidUser(/^\/@[^\/]+\/?$/.test(location.pathname));})()
